package camera

import concurrent.ListenableFuture
import java.util.concurrent.Executor

class CameraController {
    /** The sessions being released, each with the future of its release. */
    val releasingSessions: MutableMap<CaptureSessionHandle, ListenableFuture> = HashMap()

    /** Closes the session; it counts as being released until it is closed. */
    fun releaseSession(session: CaptureSessionHandle): ListenableFuture {
        val released = session.closed
        releasingSessions[session] = released
        released.addListener({ releasingSessions.remove(session) }, Executor(Runnable::run))
        session.close()
        return released
    }
}
