// Stand-in for the live SDK's song list manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;

public class TUISongListManagerImpl extends SdkObject {
	public static void j(TUISongListManagerImpl impl, String songId, ActionCallback callback) { impl.act(callback, "j", songId); }
}
