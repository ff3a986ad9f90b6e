// Stand-in for the room SDK's conference invitation manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.RejectedReason;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import java.util.List;

public class TUIConferenceInvitationManagerImpl extends SdkObject {
	public static void b(TUIConferenceInvitationManagerImpl impl, String roomId, RejectedReason reason, ActionCallback callback) { impl.act(callback, "b", roomId, reason); }
	public static void g(TUIConferenceInvitationManagerImpl impl, String roomId, ActionCallback callback) { impl.act(callback, "g", roomId); }
	public static void h(TUIConferenceInvitationManagerImpl impl, String roomId, List<?> userIds, ActionCallback callback) { impl.act(callback, "h", roomId, userIds); }
}
