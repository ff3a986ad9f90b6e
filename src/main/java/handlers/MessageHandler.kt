/*
 * Handles one coded message together with its untyped payload.
 */
package handlers

fun interface MessageHandler {
    fun handle(code: Int, payload: Any?)
}
