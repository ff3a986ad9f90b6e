/*
 * Checks DispatchTask, a Runnable whose first argument is a kind number that picks what run does
 * with the four values after it. The tests cover replaying camera capture callbacks, passing a
 * reply to a sink, forwarding a web view event to the Dart side through a message transport,
 * snapshot and picker callbacks, session release, and a table of SDK calls. Each test records the
 * calls it expects and checks them after run returns, so every kind is expected to finish its work
 * synchronously.
 */
package app.callback

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Message
import android.webkit.WebView
import camera.CameraController
import camera.CaptureSessionHandle
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.RejectedReason
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceInfo
import com.tencent.cloud.tuikit.engine.extension.internal.*
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.*
import com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core.IVideoRecorderCoreInterface
import com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core.SystemVideoRecorderCore
import concurrent.ListenableFuture
import io.trtc.tuikit.atomicx.albumpicker.AlbumPickerHandler
import io.trtc.tuikit.atomicx.albumpicker.c_2
import messaging.MessageCodec
import messaging.MessageTransport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import reply.ReplySink
import surfaces.PlaceholderSurface
import webview.InstanceRegistry
import webview.WebViewInstanceHolder

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun captureKindsReplay() {
        val seen = mutableListOf<String>()
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { seen += "completed" }
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { seen += "progressed" }
            override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { seen += "failed" }
        }
        val session = Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl")
        val request = Shadow.newInstanceOf(CaptureRequest::class.java)
        val total = Shadow.newInstanceOf(TotalCaptureResult::class.java)
        val results = listOf(total, total, Shadow.newInstanceOf(CaptureFailure::class.java))
        // Kinds 0, 1 and 2 pair with the results by index and give completed, progressed and
        // failed.
        results.forEachIndexed { kind, result -> DispatchTask(kind, CaptureCallbackHolder(callback), session, request, result).run() }
        assertEquals(listOf("completed", "progressed", "failed"), seen)
    }

    @Test
    fun replyGoesToSink() {
        var sent: Any? = null
        val sink = object : ReplySink {
            override fun send(text: String?, detail: String?, body: String) { sent = listOf(text, detail, body) }
        }
        // Kind 3 is expected to pass text and detail through unchanged and turn the StringBuilder
        // into the body string.
        DispatchTask(3, sink, "text", null, StringBuilder("body")).run()
        assertEquals(listOf("text", null, "body"), sent)
    }

    @Test
    fun webViewEventReachesDartOnlyWhileRegistered() {
        // The test plays the engine: records what is sent, answers with an error.
        val sent = mutableListOf<Any?>()
        // Every send is answered with a three-element list, which ReplyHandler reads as an error
        // with code "denied" and message "no".
        val engine = MessageTransport { channel, message, reply -> sent.addAll(listOf(channel, message)); reply(listOf("denied", "no", null)) }
        val codec = object : MessageCodec {
            // With an identity codec, sent holds the messages exactly as built.
            override fun encode(message: Any?) = message
            override fun decode(message: Any?) = message
        }
        val known = HashSet<Any?>()
        val registrar = WebViewInstanceHolder.Registrar(InstanceRegistry { it in known }, engine, codec)
        val holder = WebViewInstanceHolder(WebViewInstanceHolder.Api(registrar))
        // Only the first holder is registered. The second is expected to log a missing-instance
        // error without sending anything.
        known += holder
        val view = WebView(RuntimeEnvironment.getApplication())
        val m = Message.obtain()
        // Kind 19 is expected to send the holder, the view and both message arguments on the
        // form-resubmission channel.
        DispatchTask(19, holder, view, m, m).run()
        DispatchTask(19, WebViewInstanceHolder(WebViewInstanceHolder.Api(registrar)), view, m, m).run()
        assertEquals(listOf("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", listOf(holder, view, m, m)), sent)
        // Each log is cut before " Callback", so only the leading error part is compared.
        val logs = ShadowLog.getLogsForTag("ErrorLogger").map { it.msg.substringBefore(" Callback") }
        assertEquals(listOf("reply-error: denied: no ", "missing-instance-error:"), logs)
    }

    @Test
    fun snapshotAnswersWithPath() {
        var path: String? = null
        // Kind 17 is expected to pass the path on to the snapshot listener.
        DispatchTask(17, SystemVideoRecorderCore(), null, IVideoRecorderCoreInterface.ISnapshotListener { path = it }, "snap.jpg").run()
        assertEquals("snap.jpg", path)
    }

    @Test
    fun pickerHandsOnListAndStrings() {
        var picked: Any? = null
        val handler = object : AlbumPickerHandler() {
            override fun onPicked(items: List<*>?, first: String?, second: String?) { picked = listOf(items, first, second) }
        }
        // Kind 18 is expected to call onPicked with the list and both strings, in order.
        DispatchTask(18, listOf("a.jpg"), handler, "image", "1").run()
        assertEquals(listOf(listOf("a.jpg"), "image", "1"), picked)
    }

    @Test
    fun releaseRunsListenerAfterBoth() {
        val controller = CameraController()
        val session = CaptureSessionHandle()
        // The session starts in releasingSessions. The listener is expected to run once, after
        // both the session's closed future and the surface's future are done, and the entry is
        // then removed.
        controller.releasingSessions[session] = ListenableFuture()
        val surface = PlaceholderSurface()
        val runs = mutableListOf<Boolean>()
        DispatchTask(23, controller, session, surface, c_2 { runs += session.closed.isDone && surface.e.isDone }).run()
        assertEquals(listOf(true), runs)
        assertEquals(emptyMap<Any, Any>(), controller.releasingSessions)
    }

    @Test
    fun dispatchTaskSdkKinds() = with(SdkCalls()) {
        val invitations = TUIConferenceInvitationManagerImpl()
        val type = VideoStreamType.CAMERA
        // Each row holds a target and three arguments and runs as kind i + 4, so the 13 rows cover
        // kinds 4 through 16.
        check(
            listOf(invitations, "c", listOf("u"), done),
            listOf(invitations, "c", RejectedReason.BUSY, done),
            listOf(conferences, "c", "name", done),
            listOf(conferences, ConferenceInfo(), listOf("u"), done),
            listOf(TUILiveBattleManagerImpl(), "b", listOf("u"), done),
            listOf(TUILiveLayoutManagerImpl(), "r", "{}", done),
            listOf(engine, "u", MediaDevice.CAMERA, done),
            listOf(engine, "api", "{}", JsonAPIResponseCallback(note)),
            listOf(engine, "u", Role.OWNER, done),
            listOf(engine, "r", hashMapOf("k" to "v"), done),
            listOf(engine, "u", type, TUIVideoView()),
            listOf(engine, "u", "v", done),
            listOf(engine, "u", type, PlayCallback(note)),
        ) { i, row -> DispatchTask(i + 4, row[0], row[1], row[2], row[3]) }
        // Twelve answers come from 13 rows. Only one row ends in a video view instead of a
        // callback object, so that row is expected not to answer.
        assertEquals(12, answers)
    }
}
