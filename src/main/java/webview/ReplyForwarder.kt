package webview

import app.adapter.MessageChannel
import callbacks.CallbackAction

/** Hands Dart's reply to a forwarded error callback on, read as ReplyHandler reads it. */
class ReplyForwarder(kind: Int, callback: CallbackAction) : MessageChannel.Reply by ReplyHandler(kind, callback)
