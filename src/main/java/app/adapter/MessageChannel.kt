package app.adapter

import messaging.MessageCodec
import messaging.MessageTransport

/** A named channel to Dart: each message is encoded, sent through the transport, and its decoded reply handed on. */
class MessageChannel(private val messenger: MessageTransport, private val name: String, private val codec: MessageCodec, val taskQueue: Any?) {
    /** Receives Dart's decoded reply. */
    fun interface Reply {
        fun reply(message: Any?)
    }

    fun send(message: Any?, callback: Reply?) {
        messenger.send(name, codec.encode(message)) { callback?.reply(codec.decode(it)) }
    }
}
