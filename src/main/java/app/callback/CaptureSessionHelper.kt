package app.callback

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

object CaptureSessionHelper {
    /** Tells the session's state callback that [surface] is prepared. */
    fun configure(
        callback: CameraCaptureSession.StateCallback,
        session: CameraCaptureSession?,
        surface: Surface?
    ) {
        callback.onSurfacePrepared(session!!, surface!!)
    }
}
