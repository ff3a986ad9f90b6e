/*
 * A Runnable that holds a kind selector, a target and three positional argument slots, so that a
 * call with three arguments can be queued and run later. When it runs, the kind picks one action:
 * forward a camera capture callback, send text to a reply sink, call a static helper on a
 * conference, live or room-engine implementation, take a video-recorder snapshot, run an
 * album-picker step, relay a WebViewClient event to Flutter over a pigeon channel, or release a
 * camera capture session. The meaning of target, first, second and third depends entirely on the
 * kind, and a mismatched combination fails with a cast exception only when run() executes.
 */
package app.callback

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.camera.core.impl.E_2
import callbacks.CallbackAction
import camera.CameraController
import camera.CaptureSessionHandle
import app.adapter.MessageChannel
import com.google.android.gms.internal.mlkit_vision_barcode.r0_2
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceListManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveLayoutManagerImpl
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core.IVideoRecorderCoreInterface
import com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core.SystemVideoRecorderCore
import errors.ErrorLogger
import futures.FutureList
import futures.HeightMode
import io.trtc.tuikit.atomicx.albumpicker.AlbumPickerHandler
import io.trtc.tuikit.atomicx.albumpicker.`AlbumPickerHandler$createAlbumPickerListener$1`
import io.trtc.tuikit.atomicx.albumpicker.c_2
import lists.ListFactory
import messaging.MessageTransport
import reply.ReplySink
import surfaces.PlaceholderSurface
import webview.InstanceRegistry
import webview.ReplyForwarder
import webview.ReplyHandler
import webview.WebViewInstanceHolder
import java.util.HashMap

/**
 * Fields are read only in run(). The creator is responsible for passing values whose types match
 * the chosen kind.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 2 replay onCaptureCompleted, onCaptureProgressed and onCaptureFailed on
            // the wrapped CaptureCallback, with first as the session and second as the request.
            0 -> ((target as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(first as CameraCaptureSession, second as CaptureRequest, third as TotalCaptureResult)
            1 -> ((target as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureResult)
            2 -> ((target as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureFailure)
            3 -> {
                val sink = target as ReplySink
                val text = first as String?
                val detail = second as String?
                val builder = third as StringBuilder
                // The StringBuilder is turned into a string only at run time, so any text appended
                // before the task runs is included.
                sink.send(text, detail, builder.toString())
            }
            // Kinds 4 to 16 use nullable casts, so null arguments are passed on to the static
            // helpers instead of failing here. Each helper receives the target as its first
            // argument.
            4 -> TUIConferenceInvitationManagerImpl.h(target as TUIConferenceInvitationManagerImpl?, first as String?, second as List<*>?, third as TUIRoomDefine.ActionCallback?)
            5 -> TUIConferenceInvitationManagerImpl.b(target as TUIConferenceInvitationManagerImpl?, first as String?, second as TUIConferenceInvitationManager.RejectedReason?, third as TUIRoomDefine.ActionCallback?)
            6 -> TUIConferenceListManagerImpl.g(target as TUIConferenceListManagerImpl?, first as String?, second as String?, third as TUIRoomDefine.ActionCallback?)
            7 -> TUIConferenceListManagerImpl.h(target as TUIConferenceListManagerImpl?, first as TUIConferenceListManager.ConferenceInfo?, second as List<*>?, third as TUIRoomDefine.ActionCallback?)
            8 -> TUILiveBattleManagerImpl.g(target as TUILiveBattleManagerImpl?, first as String?, second as List<*>?, third as TUIRoomDefine.ActionCallback?)
            9 -> TUILiveLayoutManagerImpl.b(target as TUILiveLayoutManagerImpl?, first as String?, second as String?, third as TUIRoomDefine.ActionCallback?)
            10 -> TUIRoomEngineImpl.r0(target as TUIRoomEngineImpl?, first as String?, second as TUIRoomDefine.MediaDevice?, third as TUIRoomDefine.ActionCallback?)
            11 -> TUIRoomEngineImpl.C(target as TUIRoomEngineImpl?, first as String?, second as String?, third as TUIRoomDefine.JsonAPIResponseCallback?)
            12 -> TUIRoomEngineImpl.h(target as TUIRoomEngineImpl?, first as String?, second as TUIRoomDefine.Role?, third as TUIRoomDefine.ActionCallback?)
            13 -> TUIRoomEngineImpl.T(target as TUIRoomEngineImpl?, first as String?, second as HashMap<*, *>?, third as TUIRoomDefine.ActionCallback?)
            // Unlike its neighbours, this kind's third slot holds a TUIVideoView rather than a
            // callback.
            14 -> TUIRoomEngineImpl.k0(target as TUIRoomEngineImpl?, first as String?, second as TUIRoomDefine.VideoStreamType?, third as TUIVideoView?)
            15 -> TUIRoomEngineImpl.v(target as TUIRoomEngineImpl?, first as String?, second as String?, third as TUIRoomDefine.ActionCallback?)
            16 -> TUIRoomEngineImpl.n(target as TUIRoomEngineImpl?, first as String?, second as TUIRoomDefine.VideoStreamType?, third as TUIRoomDefine.PlayCallback?)
            17 -> {
                val core = target as SystemVideoRecorderCore?
                SystemVideoRecorderCore.o(first as ImageReader?, second as IVideoRecorderCoreInterface.ISnapshotListener?, core, third as String?)
            }
            // Here target is a List handed to the listener helper, not the object that receives
            // the call.
            18 -> `AlbumPickerHandler$createAlbumPickerListener$1`.c(target as List<*>?, first as AlbumPickerHandler?, second as String?, third as String?)
            // The WebViewClient callbacks below are forwarded to Dart only while the instance is still registered.
            19 -> {
                val holder = target as WebViewInstanceHolder
                val view = first as WebView
                val dontResend = second as Message
                val resend = third as Message
                val api = holder.api
                // Each WebView kind creates a new reply callback. Kinds 19 and 20 wrap it in
                // ReplyHandler, and kinds 21 and 22 wrap it in ReplyForwarder, each with its own
                // selector number.
                val callback = CallbackAction(12)
                val registrar = api.registrar
                // If the holder is no longer registered with the instance manager, the event is
                // only logged and nothing reaches Dart.
                if (!(registrar.instanceManager as InstanceRegistry).containsInstance(holder)) {
                    ErrorLogger.logError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    val messenger = registrar.messenger as MessageTransport
                    val codec = registrar.codec()
                    // Arguments go out as a positional list of holder, view, and the two event
                    // objects, so their order must match what the receiving handler on this
                    // channel expects.
                    MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null)
                        .send(ListFactory.from(arrayOf<Any?>(holder, view, dontResend, resend)), ReplyHandler(0, callback))
                }
            }
            20 -> {
                val holder = target as WebViewInstanceHolder
                val view = first as WebView
                // The SslErrorHandler is passed across without being resolved here, so whether the
                // load proceeds is decided by the Dart side's reply.
                val handler = second as SslErrorHandler
                val error = third as SslError
                val api = holder.api
                val callback = CallbackAction(12)
                val registrar = api.registrar
                // Uses the same registration guard as kind 19. The message text in the log names
                // the event that was dropped.
                if (!(registrar.instanceManager as InstanceRegistry).containsInstance(holder)) {
                    ErrorLogger.logError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    val messenger = registrar.messenger as MessageTransport
                    val codec = registrar.codec()
                    // Uses the onReceivedSslError channel and the same message layout as kind 19,
                    // with handler and error in the last two positions.
                    MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null)
                        .send(ListFactory.from(arrayOf<Any?>(holder, view, handler, error)), ReplyHandler(1, callback))
                }
            }
            21 -> {
                val holder = target as WebViewInstanceHolder
                val view = first as WebView
                val request = second as WebResourceRequest
                val error = third as WebResourceError
                val api = holder.api
                val callback = CallbackAction(12)
                val registrar = api.registrar
                // Uses the same registration guard, and nothing is sent for an instance that has
                // been removed.
                if (!(registrar.instanceManager as InstanceRegistry).containsInstance(holder)) {
                    ErrorLogger.logError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    val messenger = registrar.messenger as MessageTransport
                    val codec = registrar.codec()
                    // The request and the WebResourceError are sent, and the reply goes through
                    // ReplyForwarder instead of ReplyHandler.
                    MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null)
                        .send(ListFactory.from(arrayOf<Any?>(holder, view, request, error)), ReplyForwarder(27, callback))
                }
            }
            22 -> {
                val holder = target as WebViewInstanceHolder
                val view = first as WebView
                val request = second as WebResourceRequest
                val response = third as WebResourceResponse
                val api = holder.api
                val callback = CallbackAction(12)
                val registrar = api.registrar
                // Uses the same guard as the other WebViewClient kinds.
                if (!(registrar.instanceManager as InstanceRegistry).containsInstance(holder)) {
                    ErrorLogger.logError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    val messenger = registrar.messenger as MessageTransport
                    val codec = registrar.codec()
                    // The HTTP error case sends the request and the WebResourceResponse on its own
                    // channel, with a ReplyForwarder using a different selector from kind 21.
                    MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null)
                        .send(ListFactory.from(arrayOf<Any?>(holder, view, request, response)), ReplyForwarder(20, callback))
                }
            }
            else -> {
                // The fallback kind releases a capture session. Target is the camera controller,
                // first is the session handle, second is the placeholder surface and third is the
                // completion listener.
                val controller = target as CameraController
                val session = first as CaptureSessionHandle
                val source: E_2 = second as PlaceholderSurface
                val listener = third as c_2
                // The session is dropped from releasingSessions before releaseSession is called
                // for it.
                controller.releasingSessions.remove(session)
                val released = controller.releaseSession(session)
                source.a()
                // Run the listener once both the session release and the surface termination are done.
                FutureList(arrayListOf(released, HeightMode.nonCancelling(source.e)), false, r0_2.a()).addListener(listener, r0_2.a())
            }
        }
    }
}
