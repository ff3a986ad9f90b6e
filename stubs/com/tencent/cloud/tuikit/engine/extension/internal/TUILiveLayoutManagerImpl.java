// Stand-in for the live SDK's layout manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;

public class TUILiveLayoutManagerImpl extends SdkObject {
	public static void b(TUILiveLayoutManagerImpl impl, String roomId, String layout, ActionCallback callback) { impl.act(callback, "b", roomId, layout); }
}
