package listeners

/** A listener in a listener set, with its released mark, the flags given to it and the pending marker. */
class ListenerEntry(val listener: Any?, val released: Boolean) {
    val flags: MutableSet<Int> = HashSet()
    /** Set when an event was invoked on the listener and its iteration is not yet finished. */
    var iterationFinishedPending: Boolean = false
}
