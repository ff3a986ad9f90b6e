package listeners

/** An event invoked on each listener of a listener set. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
