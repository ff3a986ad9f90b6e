/*
 * A Runnable that stores a target, an int code, a payload and a kind selector, so that a deferred
 * action can be posted to an executor or handler and carried out later. When it runs, the kind
 * picks one action: forward a camera abort or device error, pass a message to a handler, call a
 * room-engine or TRTC helper, deliver or park an activity result, report a failed IntentSender
 * launch as cancelled, set a view's top margin, or notify listener entries. Each kind expects its
 * own types in target and payload, and a mismatch throws ClassCastException when run() executes.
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
import android.view.View
import android.view.ViewGroup
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.trtcplugin.trtc.TRTCCloudManager
import contract.ImmediateResult
import events.EventSource
import handlers.MessageHandler
import kotlin.jvm.internal.Ref
import listeners.ListenerEntry
import listeners.ListenerEvent
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class CallbackTask(
    val target: Any?,
    val code: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Takes payload before code and reorders them into the primary constructor. Both constructors
     * take (Any?, Any?/Int, Int, Int), so a call with the wrong order can still compile.
     */
    constructor(target: Any?, payload: Any?, code: Int, kind: Int) : this(target, code, payload, kind)

    override fun run() {
        when (kind) {
            0 -> ((target as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(payload as CameraCaptureSession, code)
            1 -> (target as StateCallbackWrapper).callback.onError(payload as CameraDevice, code)
            2 -> ((target as EventSource).handler as MessageHandler).handle(code, payload)
            3 -> TUIRoomEngineImpl.E(code, target as TUIRoomEngineImpl?, payload as TUIRoomDefine.ActionCallback?)
            4 -> TRTCCloudManager.d(target as TRTCCloudManager?, payload as String?, code)
            5 -> {
                val registry: ResultRegistry = target as ComponentResultRegistry
                val value: Serializable? = (payload as ImmediateResult).value
                // A request code with no registered key drops the result, and nothing else
                // happens.
                val key = registry.requestCodeToKey[code]
                if (key != null) {
                    val entry = registry.keyToCallback[key]
                    // Deliver right away when a callback is registered, otherwise keep the result pending.
                    if (entry?.callback == null) {
                        // With no live callback, the value is moved into parsedPendingResults
                        // under the key, and any raw entry for that key in pendingResults is
                        // removed.
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults.put(key, value)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val callback = entry.callback as ResultCallback<Any?>
                        // A result is delivered only if the key was still marked as launched, and
                        // removing it makes the delivery happen at most once per launch. If the
                        // key was not marked, the value is discarded.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(value)
                        }
                    }
                }
            }
            6 -> {
                val registry: ResultRegistry = target as ComponentResultRegistry
                val exception = payload as IntentSender.SendIntentException
                // A failed IntentSender launch is reported as Activity.RESULT_CANCELED, with the
                // exception attached under the extra key for the contract to read.
                registry.dispatchResult(code, Activity.RESULT_CANCELED, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception))
            }
            7 -> {
                val v = target as View
                val statusBarHeight = payload as Ref.IntRef
                // Keeps the view's top edge below the status bar, plus the given extra margin.
                val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
                // Views whose layout params carry no margins are left unchanged.
                if (lp != null) {
                    val loc = IntArray(2)
                    v.getLocationInWindow(loc)
                    // Gives the window y the view would have with a zero top margin. For example,
                    // with a status bar of 24, a window y of 40 and a margin of 16, visibleTop is
                    // 24, drop is 0 and the margin becomes code. With a window y of 10 and a
                    // margin of 0, drop is 14 and the margin becomes code + 14.
                    val visibleTop = loc[1] - lp.topMargin
                    val drop = statusBarHeight.element - visibleTop
                    val toAdd = if (drop < 0) 0 else drop
                    val newTop = code + toAdd
                    // Reassigning layoutParams requests a new layout, so it is done only when the
                    // margin actually changes.
                    if (lp.topMargin != newTop) {
                        lp.topMargin = newTop
                        v.layoutParams = lp
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val set = target as CopyOnWriteArraySet<ListenerEntry>
                val block = payload as ListenerEvent
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed by
                // the block do not affect this pass.
                for (entry in set) {
                    if (!entry.released) {
                        // A code of -1 means no flag is recorded. Any other code is added to the
                        // entry's flags before the block is invoked.
                        if (code != -1) entry.flags.add(code)
                        entry.iterationFinishedPending = true
                        block.invoke(entry.listener)
                    }
                }
            }
        }
    }
}
