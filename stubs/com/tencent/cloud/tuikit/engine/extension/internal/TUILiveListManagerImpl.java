// Stand-in for the live SDK's live list manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.*;

public class TUILiveListManagerImpl extends SdkObject {
	public static void l(TUILiveListManagerImpl impl, String liveId, LiveStatisticsCallback callback) { impl.answer(callback, c -> c.onSuccess(liveId), "l", liveId); }
	public static void p(TUILiveListManagerImpl impl, LiveInfo info, LiveInfoCallback callback) { impl.answer(callback, c -> c.onSuccess(info), "p", info); }
}
