package app.callback

/** Cache of loaded models, holding at most [size] entries. */
class SizedCache(val size: Int)
