package webview

import messaging.MessageCodec

/** A native web view client instance, whose callbacks go to Dart through its api. */
class WebViewInstanceHolder(val api: Api) {
    class Api(val registrar: Registrar)

    /** What the api sends through: the instance manager, the messenger and the message codec. */
    class Registrar(val instanceManager: Any?, val messenger: Any?, private val codec: MessageCodec) {
        fun codec(): MessageCodec = codec
    }
}
