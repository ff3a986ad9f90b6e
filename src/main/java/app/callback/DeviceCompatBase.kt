/*
 * Pairs a camera device with the handler parameters given with it.
 */
package app.callback

import android.hardware.camera2.CameraDevice

class DeviceCompatBase(val cameraDevice: CameraDevice, val params: HandlerParams)
