/*
 * Wraps an Android Handler; DeviceCompatBase takes it as its params.
 */
package app.callback

import android.os.Handler

class HandlerParams(val handler: Handler)
