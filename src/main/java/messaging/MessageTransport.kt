package messaging

/** The engine's side of the channels: delivers an encoded message on a named channel and answers with an encoded reply. */
fun interface MessageTransport {
    fun send(channel: String, message: Any?, reply: (Any?) -> Unit)
}
