package webview

import app.adapter.MessageChannel
import callbacks.CallbackAction

/** Reads Dart's reply to a forwarded callback: a list of one element or none is success, [code, message, details] an error. */
class ReplyHandler(val kind: Int, private val callback: CallbackAction) : MessageChannel.Reply {
    override fun reply(message: Any?) {
        callback.invoke(
            when {
                message !is List<*> -> Result.failure(IllegalStateException("channel-error: Unable to establish connection on channel."))
                message.size > 1 -> Result.failure(IllegalStateException("${message[0]}: ${message[1]}"))
                else -> Result.success(Unit)
            },
        )
    }
}
