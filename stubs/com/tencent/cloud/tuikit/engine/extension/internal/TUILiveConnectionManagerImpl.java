// Stand-in for the live SDK's connection manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import java.util.List;

public class TUILiveConnectionManagerImpl extends SdkObject {
	public static void d(TUILiveConnectionManagerImpl impl, List<String> roomIds, ActionCallback callback) { impl.act(callback, "d", roomIds); }
}
