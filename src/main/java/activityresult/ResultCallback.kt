/*
 * Receives one activity result of type T from a result registry.
 */
package activityresult

fun interface ResultCallback<T> {
    fun onActivityResult(result: T)
}
