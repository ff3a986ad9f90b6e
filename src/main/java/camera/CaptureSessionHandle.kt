package camera

import concurrent.ListenableFuture

/** A capture session; closing it completes its closed future. */
class CaptureSessionHandle {
    val closed = ListenableFuture()

    fun close() {
        closed.set(null)
    }
}
