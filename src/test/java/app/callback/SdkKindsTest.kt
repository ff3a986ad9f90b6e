package app.callback

import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.RejectedReason
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.*
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager.*
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.*
import com.tencent.cloud.tuikit.engine.extension.internal.*
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.*
import com.tencent.trtcplugin.trtc.TRTCCloudManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkKindsTest {
    private var answers = 0
    private val note: (Any?) -> Unit = { answers++ }
    private val done = ActionCallback { answers++ }
    private val engine = TUIRoomEngineImpl()
    private val conferences = TUIConferenceListManagerImpl()
    private val gifts = TUILiveGiftManagerImpl()

    /** Runs each row's task: the row's SDK object, first, is last asked with the rest. */
    private fun check(vararg rows: List<Any?>, task: (Int, List<Any?>) -> Runnable) = rows.forEachIndexed { i, row ->
        task(i, row).run()
        assertEquals(row.drop(1), (row[0] as SdkObject).calls.last().drop(1))
    }

    @Test
    fun callbackTaskSdkKinds() {
        val cloud = TRTCCloudManager()
        CallbackTask(engine, 7, done, 3).run()
        CallbackTask(cloud, 5, "key", 4).run()
        assertEquals(listOf("E", 7, done), engine.calls.single())
        assertEquals(listOf("d", "key", 5), cloud.calls.single())
        assertEquals(1, answers)
    }

    @Test
    fun dispatchTaskSdkKinds() {
        val invitations = TUIConferenceInvitationManagerImpl()
        val type = VideoStreamType.CAMERA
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
        assertEquals(12, answers)
    }

    @Test
    fun taskRunnableSdkKinds() {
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
        assertEquals(17, answers)
    }
}
