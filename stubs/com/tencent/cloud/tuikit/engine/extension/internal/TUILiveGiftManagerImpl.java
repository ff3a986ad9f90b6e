// Stand-in for the live SDK's gift manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager.*;

public class TUILiveGiftManagerImpl extends SdkObject {
	public static void b(TUILiveGiftManagerImpl impl, String roomId, GetGiftListCallback callback) { impl.answer(callback, c -> c.onSuccess(roomId), "b", roomId); }
	public static void c(TUILiveGiftManagerImpl impl, String liveId, GetGiftCountCallback callback) { impl.answer(callback, c -> c.onSuccess(liveId), "c", liveId); }
	public static void e(TUILiveGiftManagerImpl impl, String roomId, GetLikesCountCallback callback) { impl.answer(callback, c -> c.onSuccess(roomId), "e", roomId); }
}
