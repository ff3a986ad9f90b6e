package app.callback

import android.hardware.camera2.CameraDevice

/** Wraps the device state callback the app registered with the camera. */
class StateCallbackWrapper(val callback: CameraDevice.StateCallback)
