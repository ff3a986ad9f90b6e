// Stand-in for the live SDK's live list types.
package com.tencent.cloud.tuikit.engine.extension;

public interface TUILiveListManager {
	class LiveInfo {}
	interface LiveInfoCallback { void onSuccess(LiveInfo info); }
	interface LiveStatisticsCallback { void onSuccess(String liveId); }
}
