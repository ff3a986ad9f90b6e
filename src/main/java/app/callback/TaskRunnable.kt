/*
 * Runs one of many queued actions inside a single Runnable, choosing the action by the integer
 * kind passed to the constructor. The three untyped values are cast in run() to the types that the
 * chosen kind expects, and are then handed to camera, audio, gallery, overlay,
 * fragment-transition, player-track or room-engine code. Kinds 0 to 11 carry real logic, such as
 * releasing audio and counting down pending releases, or placing overlay layers. Kinds 12 to 28
 * and every other value only forward their values to a static helper on a room or live-manager
 * implementation. The caller must store values whose types match the kind.
 */
package app.callback

import android.graphics.RectF
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioTrack
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.L0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.q_2
import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.P_2

import com.google.common.collect.ImmutableList
import com.tencent.application.MainActivity
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceListManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveGiftManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUISongListManagerImpl
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import analytics.TracksInfoProvider
import audio.AudioTrackRegistry
import common.Period
import gallery.Holder
import gallery.Item
import gallery.State
import jobs.Job
import lock.Waiter
import overlay.Layer
import overlay.OverlayView
import overlay.Painter
import results.ResultCallback
import sink.ReleaseListener
import slots.Message
import slots.Slot
import source.Format
import tasks.PairRunnable
import work.Worker

/**
 * Runs one of several deferred actions, selected by [kind], on up to three captured values.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * A value of the wrong type makes the cast throw ClassCastException. A cast without "?" also
     * throws when the value is null, so for those kinds the caller must supply a non-null first,
     * second or third value.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The session, surface and the state's callback are passed on unchanged; any null
                // checks belong to CaptureSessionHelper.configure.
                val captureSessionState = first as CaptureSessionState
                val captureSession = second as CameraCaptureSession?
                val surface = third as Surface?
                CaptureSessionHelper.configure(
                    captureSessionState.callback,
                    captureSession,
                    surface
                )
            }

            1 -> {
                val audioTrack = first as AudioTrack
                val handler = second as Handler
                val releaseListener = third as ReleaseListener?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener task is posted only while the handler's looper thread is alive,
                    // so a dead handler thread gets no notification. The count is decremented in
                    // either case.
                    if (handler.looper.getThread().isAlive()) {
                        handler.post(ReleaseTask(2, releaseListener))
                    }
                    val lock = AudioTrackRegistry.releaseLock
                    // The shared lock keeps the decrement and the zero check atomic with respect
                    // to other release tasks that touch the same count.
                    synchronized(lock) {
                        AudioTrackRegistry.pendingReleaseCount--
                        if (AudioTrackRegistry.pendingReleaseCount == 0) {
                            // When the count reaches zero, the executor must still be set or !!
                            // throws. For example, a count of 2 drops to 1 and the executor is
                            // left running; a count of 1 drops to 0, and the executor is shut down
                            // and cleared. Only the final pending release stops it.
                            val executor = AudioTrackRegistry.releaseExecutor!!
                            executor.shutdown()
                            AudioTrackRegistry.releaseExecutor = null
                        }
                    }
                }
            }

            2 -> {
                // The activity, path and callback are forwarded to
                // MainActivity.runExtractVideoCover, with null checks left to that method.
                val mainActivity = first as MainActivity?
                val videoPath = second as String?
                val resultCallback = third as ResultCallback?
                MainActivity.runExtractVideoCover(mainActivity, videoPath, resultCallback)
            }

            3 -> {
                val holder = first as Holder

                val inputPath = second as String?
                val item = third as Item

                // The path is recorded on the state before the item is checked, so the new path is
                // stored even when the item has no value.
                val state = holder.controller.state as State
                val controller = state.controller
                state.path = inputPath
                val value = item.value()
                // A null value skips both the cache write and the visibility change. The
                // controller keeps whatever it cached and showed before.
                if (null != value) {
                    val model = controller.model
                    model.info.cache.put(item.key(), value)
                    controller.visible = true
                }

                // refresh() runs whether or not a value was cached, so the controller redraws with
                // the updated path in both cases.
                controller.refresh()
            }

            4 -> {
                val slot = first as Slot

                val runnable = second as Runnable?
                val elseDo = third as Runnable?

                if (slot.ready) {
                    // Only the branch that slot.ready selects is run. That one must be non-null;
                    // the other may be null.
                    runnable!!.run()
                } else {
                    elseDo!!.run()
                }
            }

            5 -> {
                val slot = first as Slot

                val waiter = second as Waiter?
                val completer = third as CallbackToFutureAdapter.Completer<Any?>
                // The waiter is added first and the future is then completed with null. Any
                // RuntimeException raised in either step fails the future with that exception
                // instead, so the future is completed in both outcomes.
                try {
                    slot.waiters.add(waiter)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            6 -> {
                val tracker = first as Tracker

                val message = second as Message?
                val entry = third as Map.Entry<Any?, Any?>?

                tracker.notifyEntry(message, entry)
            }

            7 -> {
                // The layer is required, while the painter may be null. Both are passed to
                // OverlayView.placeLayer unchanged.
                val view = first as OverlayView

                val layer = second as Layer
                val painter = third as Painter?

                val bounds: RectF? = view.getDrawBounds()
                // Placement is skipped when there are no draw bounds or when their width or height
                // is zero or negative. In that case the updating flag is never touched.
                if (null != bounds && !(bounds.width() <= 0.0f) && !(bounds.height() <= 0.0f)) {
                    // normalise the rotation to [0, 360)
                    val rotation = ((view.config.rotation % 360) + 360) % 360
                    // The pivot is the centre of the view. For example, a 200×100 view gives px
                    // 100 and py 50. By the formula above, a rotation of -90 becomes (-90 + 360) %
                    // 360 = 270, and 450 becomes 90.
                    val px = view.width / 2.0f
                    val py = view.height / 2.0f

                    // The updating flag is true only while placeLayer runs. The finally block
                    // clears it even if placement throws.
                    view.updating = true
                    try {
                        OverlayView.placeLayer(
                            layer,
                            painter,
                            bounds,
                            rotation,
                            px,
                            py
                        )
                    } finally {
                        view.updating = false
                    }
                }
            }

            8 -> {
                // The job and completer are not run here. They are wrapped in a PairRunnable of
                // kind 12 and run whenever the worker executes it.
                val worker = first as Worker

                val job = second as Job?
                val completer = third as CallbackToFutureAdapter.Completer<Any?>?

                worker.execute(PairRunnable(12, job, completer))
            }

            9 -> {
                val group = first as ViewGroup
                val child = second as View?
                val container = third as e_2

                // The view transition for the child is ended before the container is passed on
                // through its c.a.c chain.
                group.endViewTransition(child)
                container.c.a.c(container)
            }

            10 -> {
                val incoming = first as L0_2
                val outgoing = second as L0_2
                val record = third as q_2

                // Both fragments are read up front, but only one of their callbacks is used,
                // depending on the record's pop flag.
                val inFragment = incoming.c
                val outFragment = outgoing.c
                val isPop = record.o

                // A pop uses the outgoing fragment's callback; otherwise the incoming fragment's
                // callback is used. It is told that the shared elements' transition has ended.
                val callback = if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                // The keys and values are copied into fresh ArrayLists before the call, so the
                // callback never receives the record's own collections. A null callback makes this
                // a no-op.
                callback?.onSharedElementEnd(ArrayList(record.sharedElements.keys), ArrayList(record.sharedElements.values), null)
            }

            11 -> {
                // The player must be set on the holder's implementation or !! throws before any
                // field is changed.
                val holder = first as P_2
                val queueBuilder = second as ImmutableList.Builder<*>
                val currentFormat = third as Format?

                val impl = holder.c

                // The builder is built once here, and the result is copied again into an
                // ImmutableList for the provider's queue.
                val queue = queueBuilder.build()

                val tracksInfoProvider = impl.tracksInfoProvider
                val player = impl.player!!
                tracksInfoProvider.queue = ImmutableList.copyOf(queue)
                // Head and current formats are updated only for a non-empty queue; in that case
                // currentFormat must be non-null or !! throws. An empty queue keeps the earlier formats.
                if (!queue.isEmpty()) {
                    tracksInfoProvider.headFormat = queue[0] as Format?
                    tracksInfoProvider.currentFormat = currentFormat!!
                }
                // A selected format is created from the player, queue, head format and period only
                // when none is set yet. An existing selection is kept even when the queue or head
                // format changed above.
                if (tracksInfoProvider.selectedFormat as Format? == null) {
                    tracksInfoProvider.selectedFormat = TracksInfoProvider.create(
                        player,
                        tracksInfoProvider.queue as ImmutableList<Format>, tracksInfoProvider.headFormat as Format?,
                        tracksInfoProvider.period as Period?
                    )
                }
                // The refresh always runs, whether or not the queue was empty and whether or not a
                // selection was created, using the value that the player's I() returns.
                tracksInfoProvider.refresh((player as A_2).I())
            }

            12 -> {
                // Kinds 12 to 28 follow one pattern: a manager or engine instance, one argument
                // and a callback, each cast to a nullable type, are forwarded to a static helper
                // on the implementation class. Nulls therefore pass through here, and any null
                // handling is up to that helper.
                val invitationManager = first as TUIConferenceInvitationManagerImpl?

                val conferenceId = second as String?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUIConferenceInvitationManagerImpl.g(invitationManager, conferenceId, callback)
            }

            13 -> {
                val listManager = first as TUIConferenceListManagerImpl?

                val conferenceId = second as String?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUIConferenceListManagerImpl.l(listManager, conferenceId, callback)
            }

            14 -> {
                val listManager = first as TUIConferenceListManagerImpl?

                val info = second as TUIConferenceListManager.ConferenceInfo?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUIConferenceListManagerImpl.i(listManager, info, callback)
            }

            15 -> {
                val listManager = first as TUIConferenceListManagerImpl?

                val conferenceId = second as String?
                val callback = third as TUIConferenceListManager.FetchConferenceInfoCallback?

                TUIConferenceListManagerImpl.f(listManager, conferenceId, callback)
            }

            16 -> {
                val connectionManager = first as TUILiveConnectionManagerImpl?

                val list = second as List<String>?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUILiveConnectionManagerImpl.d(connectionManager, list, callback)
            }

            17 -> {
                val giftManager = first as TUILiveGiftManagerImpl?

                val liveId = second as String?
                val callback = third as TUILiveGiftManager.GetGiftCountCallback?

                TUILiveGiftManagerImpl.c(giftManager, liveId, callback)
            }

            18 -> {
                val giftManager = first as TUILiveGiftManagerImpl?

                val roomId = second as String?
                val callback = third as TUILiveGiftManager.GetGiftListCallback?

                TUILiveGiftManagerImpl.b(giftManager, roomId, callback)
            }

            19 -> {
                val giftManager = first as TUILiveGiftManagerImpl?

                val roomId = second as String?
                val callback = third as TUILiveGiftManager.GetLikesCountCallback?

                TUILiveGiftManagerImpl.e(giftManager, roomId, callback)
            }

            20 -> {
                val listManager = first as TUILiveListManagerImpl?

                val liveInfo = second as TUILiveListManager.LiveInfo?
                val callback = third as TUILiveListManager.LiveInfoCallback?

                TUILiveListManagerImpl.p(listManager, liveInfo, callback)
            }

            21 -> {
                val listManager = first as TUILiveListManagerImpl?

                val liveID = second as String?
                val callback = third as TUILiveListManager.LiveStatisticsCallback?

                TUILiveListManagerImpl.l(listManager, liveID, callback)
            }

            22 -> {
                val songListManager = first as TUISongListManagerImpl?

                val message = second as String?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUISongListManagerImpl.j(songListManager, message, callback)
            }

            23 -> {
                val engineImpl = first as TUIRoomEngineImpl?
                val seatMode = second as TUIRoomDefine.SeatMode?
                val callback = third as TUIRoomDefine.ActionCallback?

                TUIRoomEngineImpl.K(engineImpl, seatMode, callback)
            }

            24 -> {
                val engineImpl = first as TUIRoomEngineImpl?

                val streamType: TUIRoomDefine.VideoStreamType? =
                    second as TUIRoomDefine.VideoStreamType?
                val params = third as TUIRoomDefine.RoomVideoEncoderParams?

                TUIRoomEngineImpl.u0(engineImpl, streamType, params)
            }

            25 -> {
                val impl = first as TUIRoomEngineImpl?
                val list = second as java.util.ArrayList<Any?>?
                val callback = third as TUIRoomDefine.ExperimentalAPIResponseCallback?

                TUIRoomEngineImpl.q0(impl, list, callback)
            }

            26 -> {
                val impl = first as TUIRoomEngineImpl?

                val customMessage: TUIRoomDefine.RoomCustomMessage? =
                    second as TUIRoomDefine.RoomCustomMessage?
                val callback = third as TUIRoomDefine.SendCustomMessageCallback?

                TUIRoomEngineImpl.s(impl, customMessage, callback)
            }

            27 -> {
                val impl = first as TUIRoomEngineImpl?

                val searchParam: TUIRoomDefine.UserSearchParam? =
                    second as TUIRoomDefine.UserSearchParam?
                val callback = third as TUIRoomDefine.UserSearchCallback?

                TUIRoomEngineImpl.H(impl, searchParam, callback)
            }

            28 -> {
                val impl = first as TUIRoomEngineImpl?

                val userId: String? = second as String?
                val callback = third as TUIRoomDefine.GetUserInfoCallback?

                TUIRoomEngineImpl.y(impl, userId, callback)
            }

            else -> {
                // This branch handles every kind not matched above, meaning anything outside 0 to
                // 28, including negative values. It forwards the room info and callback to
                // TUIRoomEngineImpl.c0.
                val engineImpl = first as TUIRoomEngineImpl?

                val roomInfo: TUIRoomDefine.RoomInfo? = second as TUIRoomDefine.RoomInfo?
                val resultCallback = third as TUIRoomDefine.ActionCallback?

                TUIRoomEngineImpl.c0(engineImpl, roomInfo, resultCallback)
            }
        }
    }
}
