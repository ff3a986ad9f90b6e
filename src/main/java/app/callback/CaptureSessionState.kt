package app.callback

import android.hardware.camera2.CameraCaptureSession

/** A capture session's state: the callback that hears of the session's events. */
class CaptureSessionState(val callback: CameraCaptureSession.StateCallback)
