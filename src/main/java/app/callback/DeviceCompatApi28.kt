/*
 * Pairs a camera device with an untyped parameters object.
 */
package app.callback

import android.hardware.camera2.CameraDevice

class DeviceCompatApi28(val cameraDevice: CameraDevice, val params: Any?)
