package activityresult

import android.content.Intent

/** Keeps the callbacks registered for activity results, by key, and the results none took yet. */
abstract class ResultRegistry {
    val requestCodeToKey: MutableMap<Int, String> = HashMap()
    val keyToCallback: MutableMap<String, CallbackEntry> = HashMap()
    /** Raw results, as (resultCode, data), waiting for a callback. */
    val pendingResults: MutableMap<String, Any?> = HashMap()
    val parsedPendingResults: MutableMap<String, Any?> = HashMap()
    val launchedKeys: MutableSet<String> = HashSet()

    /**
     * Gives (resultCode, data) to the callback registered for the request code if its key is
     * still launched, or keeps it pending when no callback is registered. False for an unknown code.
     */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestCodeToKey[requestCode] ?: return false
        val callback = keyToCallback[key]?.callback
        if (callback == null) {
            parsedPendingResults.remove(key)
            pendingResults[key] = Pair(resultCode, data)
        } else if (launchedKeys.remove(key)) {
            @Suppress("UNCHECKED_CAST")
            (callback as ResultCallback<Any?>).onActivityResult(Pair(resultCode, data))
        }
        return true
    }

    class CallbackEntry(val callback: ResultCallback<*>?)
}
