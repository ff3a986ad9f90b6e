package app.callback

import com.tencent.cloud.tuikit.engine.extension.internal.SdkObject
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceListManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveGiftManagerImpl
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback
import org.junit.Assert.assertEquals

/** For the SDK kinds' tests: counts the callbacks answered and checks what each SDK object was asked. */
class SdkCalls {
    var answers = 0
    val note: (Any?) -> Unit = { answers++ }
    val done = ActionCallback { answers++ }
    val engine = TUIRoomEngineImpl()
    val conferences = TUIConferenceListManagerImpl()
    val gifts = TUILiveGiftManagerImpl()

    /** Runs each row's task: the row's SDK object, first, is last asked with the rest. */
    fun check(vararg rows: List<Any?>, task: (Int, List<Any?>) -> Runnable) = rows.forEachIndexed { i, row ->
        task(i, row).run()
        assertEquals(row.drop(1), (row[0] as SdkObject).calls.last().drop(1))
    }
}
