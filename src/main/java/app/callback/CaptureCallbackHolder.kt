package app.callback

/** Holds the capture callback (a CameraCaptureSession.CaptureCallback) the app registered with the camera. */
class CaptureCallbackHolder(val callback: Any?)
