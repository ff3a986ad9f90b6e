// Stand-in for the live SDK's battle manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import java.util.List;

public class TUILiveBattleManagerImpl extends SdkObject {
	public static void g(TUILiveBattleManagerImpl impl, String battleId, List<?> userIds, ActionCallback callback) { impl.act(callback, "g", battleId, userIds); }
}
