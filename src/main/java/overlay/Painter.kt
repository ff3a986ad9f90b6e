package overlay

/** Paints a layer's content. */
class Painter
