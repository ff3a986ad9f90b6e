package messaging

/** Turns channel messages into the form the transport carries, and back. */
interface MessageCodec {
    fun encode(message: Any?): Any?
    fun decode(message: Any?): Any?
}
