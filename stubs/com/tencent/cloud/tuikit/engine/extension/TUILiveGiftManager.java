// Stand-in for the live SDK's gift types.
package com.tencent.cloud.tuikit.engine.extension;

public interface TUILiveGiftManager {
	interface GetGiftCountCallback { void onSuccess(String liveId); }
	interface GetGiftListCallback { void onSuccess(String roomId); }
	interface GetLikesCountCallback { void onSuccess(String roomId); }
}
