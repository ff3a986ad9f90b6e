/*
 * Writes an error to Android's log as code, message and details.
 */
package errors

import android.util.Log

object ErrorLogger {
    fun logError(code: String, message: String, details: String) {
        Log.e("ErrorLogger", "$code: $message $details")
    }
}
