package sink

/** Hears that an audio track has been released. */
fun interface ReleaseListener {
    fun onReleased()
}
