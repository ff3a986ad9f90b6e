package app.callback

import sink.ReleaseListener

/** Tells [listener], if any, that its track is released (kind 2, the only one posted). */
class ReleaseTask(val kind: Int, private val listener: ReleaseListener?) : Runnable {
    override fun run() {
        listener?.onReleased()
    }
}
