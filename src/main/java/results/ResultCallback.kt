package results

/** Answer of a cover extraction: the image's path, or the reason it failed. */
interface ResultCallback {
    fun onSuccess(path: String)

    fun onError(message: String)
}
