package callbacks

import errors.ErrorLogger

/** The completion of a callback forwarded to Dart: a failed reply is logged. */
class CallbackAction(val kind: Int) {
    fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { ErrorLogger.logError("reply-error", it.message ?: "", "") }
    }
}
