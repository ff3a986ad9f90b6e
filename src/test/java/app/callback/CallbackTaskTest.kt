/*
 * Checks CallbackTask, a Runnable built from a target, two values and a trailing kind number that
 * picks which call run makes on the target. Each test builds a target that records what it
 * receives, runs one or more tasks, and compares the record. The cases cover camera callbacks, a
 * message handler, activity results, a status-bar margin, a listener set and SDK calls. The
 * activity-result case also checks that a launched key takes only one result.
 */
package app.callback

import activity.ComponentResultRegistry
import activityresult.ResultCallback
import activityresult.ResultRegistry
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.impl.CameraDeviceImpl
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.tencent.trtcplugin.trtc.TRTCCloudManager
import contract.ImmediateResult
import events.EventSource
import handlers.MessageHandler
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import listeners.ListenerEntry
import listeners.ListenerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class CallbackTaskTest {
    @Test
    fun cameraCallbacks() {
        val calls = mutableListOf<Any>()
        val session = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java)
        val device = Shadow.newInstanceOf(CameraDeviceImpl::class.java)
        // Kind 0 is expected to pass the session and 5 to onCaptureSequenceAborted, and kind 1 the
        // device and 4 to onError, in that order.
        CallbackTask(CaptureCallbackHolder(object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureSequenceAborted(s: CameraCaptureSession, id: Int) { calls.addAll(listOf(s, id)) }
        }), 5, session, 0).run()
        CallbackTask(StateCallbackWrapper(object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {}
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) { calls.addAll(listOf(camera, error)) }
        }), 4, device, 1).run()
        assertEquals(listOf(session, 5, device, 4), calls)
    }

    @Test
    fun messageHandler() {
        var got: Any? = null
        // Kind 2 is expected to pass code 9 and payload "hi" to the handler.
        CallbackTask(EventSource(MessageHandler { code, payload -> got = code to payload }), 9, "hi", 2).run()
        assertEquals(9 to "hi", got)
    }

    @Test
    fun activityResults() {
        val registry = ComponentResultRegistry()
        val results = mutableListOf<Any?>()
        // Request code 7 maps to key "k", which has a callback and is launched. Code 8 maps to
        // "u", which has no callback.
        registry.requestCodeToKey += mapOf(7 to "k", 8 to "u")
        registry.keyToCallback["k"] = ResultRegistry.CallbackEntry(ResultCallback<Any?> { results += it })
        registry.launchedKeys += "k"
        CallbackTask(registry, 7, ImmediateResult("first"), 5).run()
        // The second result for code 7 is dropped because the first one removed "k" from
        // launchedKeys, as re-adding it below shows.
        CallbackTask(registry, 7, ImmediateResult("second"), 5).run()
        assertEquals(listOf("first"), results)

        registry.pendingResults["u"] = "raw"
        // With no callback for "u", the parsed value is expected to replace the raw pending entry
        // and move to parsedPendingResults.
        CallbackTask(registry, 8, ImmediateResult("parsed"), 5).run()
        assertEquals(mapOf<String, Any?>(), registry.pendingResults)
        assertEquals(mapOf("u" to "parsed"), registry.parsedPendingResults)

        registry.launchedKeys += "k"
        val exception = IntentSender.SendIntentException()
        // Kind 6 with an exception is expected to deliver RESULT_CANCELED and an Intent carrying
        // the exception as a serializable extra.
        CallbackTask(registry, exception, 7, 6).run()
        val (resultCode, data) = results[1] as Pair<*, *>
        val extra = (data as Intent).getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION")
        assertEquals(listOf(Activity.RESULT_CANCELED, exception), listOf(resultCode, extra))
    }

    @Test
    fun statusBarMargin() {
        val lp = MarginLayoutParams(1, 1).apply { topMargin = 10 }
        val view = object : View(RuntimeEnvironment.getApplication()) {
            // The window y is 30 plus the current top margin, so the position moves with any
            // margin change.
            override fun getLocationInWindow(location: IntArray) { location[1] = 30 + lp.topMargin }
        }.apply { layoutParams = lp }
        val statusBar = Ref.IntRef().apply { element = 63 }
        CallbackTask(view, 16, statusBar, 7).run()
        val first = lp.topMargin
        // Because the position follows the margin, the margin stays stable only if the second run
        // also gives 49.
        CallbackTask(view, 16, statusBar, 7).run()
        assertEquals(listOf(49, 49), listOf(first, lp.topMargin))
    }

    @Test
    fun listeners() {
        val live = ListenerEntry("live", false)
        val invoked = mutableListOf<Any?>()
        val set = CopyOnWriteArraySet(listOf(live, ListenerEntry("released", true)))
        val event = ListenerEvent { invoked += it }
        // Afterwards the live entry holds only flag 3 and has iterationFinishedPending set, and
        // the released entry was never invoked.
        CallbackTask(set, 3, event, 8).run()
        CallbackTask(set, -1, event, 9).run()
        assertEquals(listOf("live", "live"), invoked)
        assertEquals(listOf(setOf(3), true), listOf(live.flags, live.iterationFinishedPending))
    }

    @Test
    fun callbackTaskSdkKinds() = with(SdkCalls()) {
        val cloud = TRTCCloudManager()
        // Kind 3 is expected to call the engine with 7 and done. Kind 4 is expected to call the
        // cloud manager with "key" then 5, and exactly one answer arrives.
        CallbackTask(engine, 7, done, 3).run()
        CallbackTask(cloud, 5, "key", 4).run()
        assertEquals(listOf("E", 7, done), engine.calls.single())
        assertEquals(listOf("d", "key", 5), cloud.calls.single())
        assertEquals(1, answers)
    }
}
