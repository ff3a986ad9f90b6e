package app.callback

import slots.Message

/** Hands each entry, with its message, to [report]. */
class Tracker(private val report: (Message?, Map.Entry<Any?, Any?>?) -> Unit) {
    fun notifyEntry(message: Message?, entry: Map.Entry<Any?, Any?>?) = report(message, entry)
}
