/*
 * Tests TaskRunnable under Robolectric: each case builds it from three arguments and an int kind,
 * calls run() and checks what happened to the objects it was given. Kinds 0 through 11 have their
 * own tests. Kinds 12 and up are driven row by row through SdkCalls.check, which compares each SDK
 * object's last recorded call with the row. Results that reach a future are read through the
 * completer helper, and failures through the failure helper, which unwraps the exception
 * TaskRunnable put in the future.
 */
package app.callback

import analytics.TracksInfoProvider
import android.app.Activity
import android.app.SharedElementCallback
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.L0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.q_2
import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.P_2
import audio.AudioTrackRegistry
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.application.MainActivity
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.*
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager.*
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.*
import com.tencent.cloud.tuikit.engine.extension.internal.*
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.*
import gallery.Holder
import gallery.Item
import java.io.File
import java.util.concurrent.Executors
import jobs.Job
import lock.Waiter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import overlay.Layer
import overlay.OverlayView
import overlay.Painter
import results.ResultCallback
import sink.ReleaseListener
import slots.Message
import slots.Slot
import source.Format
import work.Worker

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Robolectric's setup() moves the activity through create, start and resume, so views built on
     * it can be attached to a window. JUnit builds a new test instance per test, so no test sees
     * another's activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * future.get() throws an ExecutionException that wraps whatever the completer was failed with;
     * returning its cause lets tests check the original type.
     */
    private fun failure(future: ListenableFuture<Any?>) = assertThrows(Exception::class.java) { future.get() }.cause

    /**
     * getFuture runs its lambda before returning, so the lateinit completer is set by the time the
     * pair is built; "test" is only the future's debug tag. The completer goes to TaskRunnable as
     * its third argument, and the future is read after run().
     */
    private fun completer(): Pair<CallbackToFutureAdapter.Completer<Any?>, ListenableFuture<Any?>> {
        lateinit var completer: CallbackToFutureAdapter.Completer<Any?>
        val future = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "test" }
        return completer to future
    }

    @Test
    fun surfacePrepared() {
        var prepared: Surface? = null
        val callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {}
            override fun onConfigureFailed(s: CameraCaptureSession) {}
            override fun onSurfacePrepared(s: CameraCaptureSession, surface: Surface) { prepared = surface }
        }
        val surface = Surface(SurfaceTexture(0))
        // Shadow.newInstanceOf builds the session without running its constructor. Kind 0 must
        // pass the given surface to the wrapped callback's onSurfacePrepared.
        TaskRunnable(CaptureSessionState(callback), Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java), surface, 0).run()
        assertSame(surface, prepared)
    }

    @Test
    fun audioTrackRelease() {
        val track = AudioTrack.Builder().build()
        val executor = Executors.newSingleThreadExecutor()
        // One pending release and a live executor are registered first, so the release in kind 1
        // brings the count from 1 to 0, and the executor is then expected to be shut down and
        // cleared.
        AudioTrackRegistry.pendingReleaseCount = 1
        AudioTrackRegistry.releaseExecutor = executor
        var heard = 0
        TaskRunnable(track, Handler(Looper.getMainLooper()), ReleaseListener { heard++ }, 1).run()
        // Idling the main looper runs anything that run() posted to the main handler before heard
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AudioTrack.STATE_UNINITIALIZED, 1, 0, true, null),
            listOf(track.state, heard, AudioTrackRegistry.pendingReleaseCount, executor.isShutdown, AudioTrackRegistry.releaseExecutor))
    }

    /**
     * No file is ever written at this path, so the cover cannot be read and kind 2 is expected to
     * answer onError.
     */
    @Test
    fun coverOfUnreadableVideoIsError() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answer: String? = null
        TaskRunnable(main, File(main.filesDir, "broken.mp4").path, object : ResultCallback {
            override fun onSuccess(path: String) { answer = path }
            override fun onError(message: String) { answer = "error" }
        }, 2).run()
        assertEquals("error", answer)
    }

    @Test
    fun galleryItem() {
        val holder = Holder()
        val c = holder.controller
        val shown = { listOf(c.shownPath, c.visible, c.shownValues) }
        // With a null value the holder shows the path but stays hidden with no values; with "v" it
        // becomes visible and shows ["v"].
        TaskRunnable(holder, "/a", Item("k", null), 3).run()
        assertEquals(listOf("/a", false, listOf<Any>()), shown())
        TaskRunnable(holder, "/b", Item("k", "v"), 3).run()
        assertEquals(listOf("/b", true, listOf("v")), shown())
    }

    @Test
    fun slots() {
        val ran = mutableListOf<String>()
        // Kind 4 runs the second argument when the slot is ready and the third when it is not.
        TaskRunnable(Slot(true), Runnable { ran += "ready" }, null, 4).run()
        TaskRunnable(Slot(false), null, Runnable { ran += "else" }, 4).run()
        assertEquals(listOf("ready", "else"), ran)
        val slot = Slot(false)
        val (added, addedFuture) = completer()
        // Kind 5 adds the waiter to the slot and completes the future with null.
        TaskRunnable(slot, Waiter(), added, 5).run()
        assertEquals(1, slot.waiters.size)
        assertNull(addedFuture.get())
        val (refused, refusedFuture) = completer()
        // Arrays.asList() with no elements is fixed-size, so adding the waiter throws
        // UnsupportedOperationException, which kind 5 hands to the future as its failure.
        TaskRunnable(Slot(false, java.util.Arrays.asList()), Waiter(), refused, 5).run()
        assertTrue(failure(refusedFuture) is UnsupportedOperationException)
    }

    @Test
    fun trackerNotified() {
        var got: Any? = null
        val message = Message()
        val entry = mapOf<Any?, Any?>(1 to 2).entries.first()
        // Kind 6 hands the message and the map entry, unchanged, to the tracker's lambda.
        TaskRunnable(Tracker { m, e -> got = m to e }, message, entry, 6).run()
        assertEquals(message to entry, got)
    }

    @Test
    fun overlayLayerPlaced() {
        // A rotation of -90 is expected back as 270. The pivot (50, 100) is the centre of the 100
        // by 200 layout, and updating is false again once the layer is placed.
        val view = OverlayView(activity, OverlayView.Config(-90))
        view.layout(0, 0, 100, 200)
        val layer = Layer()
        val painter = Painter()
        TaskRunnable(view, layer, painter, 7).run()
        assertEquals(listOf(RectF(0f, 0f, 100f, 200f), 270, 50f, 100f, painter, false),
            listOf(layer.bounds, layer.rotation, layer.pivotX, layer.pivotY, layer.painter, view.updating))
        val unplaced = Layer()
        // With rotation 0, a view that was never laid out and a null painter, kind 7 must leave
        // the layer's bounds null.
        TaskRunnable(OverlayView(activity, OverlayView.Config(0)), unplaced, null, 7).run()
        assertNull(unplaced.bounds)
    }

    @Test
    fun workerRunsJob() {
        val (done, doneFuture) = completer()
        // Kind 8 completes the future with the job's result, 42, or fails it with the exception
        // the job threw.
        TaskRunnable(Worker(), Job { 42 }, done, 8).run()
        assertEquals(42, doneFuture.get())
        val (failed, failedFuture) = completer()
        TaskRunnable(Worker(), Job { throw IllegalStateException() }, failed, 8).run()
        assertTrue(failure(failedFuture) is IllegalStateException)
    }

    @Test
    fun fragmentTransitionEnded() {
        val group = FrameLayout(activity)
        val child = View(activity)
        activity.setContentView(group)
        group.addView(child)
        // startViewTransition keeps the removed child attached until its transition ends. Kind 9
        // must end it, so the child detaches, and it must pass the container to the operation's
        // controller.
        group.startViewTransition(child)
        group.removeView(child)
        assertTrue(child.isAttachedToWindow)
        val controller = e_2.Controller()
        val container = e_2(e_2.Operation(controller))
        TaskRunnable(group, child, container, 9).run()
        assertFalse(child.isAttachedToWindow)
        assertSame(container, controller.notified)

        val ended = mutableListOf<Pair<String, List<String>>>()
        fun told(side: String) = L0_2(L0_2.FragmentRef(object : SharedElementCallback() {
            override fun onSharedElementEnd(names: List<String>, views: List<View>, snapshots: List<View>?) { ended += side to names }
        }))
        // The o flag picks the side: false must reach the first fragment's enter callback ("in")
        // and true the second's ("out"). Either way the names are the record's shared-element
        // keys, here ["hero"].
        TaskRunnable(told("in"), told("out"), q_2(false, mapOf("hero" to child)), 10).run()
        TaskRunnable(told("in"), told("out"), q_2(true, mapOf("hero" to child)), 10).run()
        assertEquals(listOf("in" to listOf("hero"), "out" to listOf("hero")), ended)
    }

    @Test
    fun tracksInfo() {
        val provider = TracksInfoProvider()
        // The player's timeline is "t" and its current index is 1, so with the queue [head, next]
        // the selected format is next.
        val holder = P_2(P_2.Impl(provider, A_2("t", 1)))
        val (head, next, current) = List(3) { Format() }
        val info = { provider.run { listOf(queue, headFormat, currentFormat, selectedFormat, timeline) } }
        // Kind 11 must store the queue, take head as the head format and the third argument as the
        // current format.
        TaskRunnable(holder, ImmutableList.builder<Format>().add(head, next), current, 11).run()
        assertEquals(listOf(listOf(head, next), head, current, next, "t"), info())
        // Selection kept, though an empty queue has no entry 1; the formats stay too.
        TaskRunnable(holder, ImmutableList.builder<Format>(), null, 11).run()
        assertEquals(listOf(listOf<Format>(), head, current, next, "t"), info())
    }

    @Test
    fun taskRunnableSdkKinds() = with(SdkCalls()) {
        val lives = TUILiveListManagerImpl()
        check(
            listOf(TUIConferenceInvitationManagerImpl(), "c", done),
            listOf(conferences, "c", done),
            listOf(conferences, ConferenceInfo(), done),
            listOf(conferences, "c", FetchConferenceInfoCallback(note)),
            listOf(TUILiveConnectionManagerImpl(), listOf("r"), done),
            listOf(gifts, "l", GetGiftCountCallback(note)),
            listOf(gifts, "r", GetGiftListCallback(note)),
            listOf(gifts, "r", GetLikesCountCallback(note)),
            listOf(lives, LiveInfo(), LiveInfoCallback(note)),
            listOf(lives, "l", LiveStatisticsCallback(note)),
            listOf(TUISongListManagerImpl(), "s", done),
            listOf(engine, SeatMode.FREE, done),
            listOf(engine, VideoStreamType.CAMERA, RoomVideoEncoderParams()),
            listOf(engine, arrayListOf<Any?>("p"), ExperimentalAPIResponseCallback(note)),
            listOf(engine, RoomCustomMessage(), SendCustomMessageCallback(note)),
            listOf(engine, UserSearchParam(), UserSearchCallback(note)),
            listOf(engine, "u", GetUserInfoCallback(note)),
            // Any other kind updates the room info.
            listOf(engine, RoomInfo(), done),
        ) { i, row -> TaskRunnable(row[0], row[1], row[2], i + 12) }
        // 18 rows run, but the RoomVideoEncoderParams row carries no callback, so only the other
        // 17 rows each add one answer.
        assertEquals(17, answers)
    }
}
