// Stand-in for the room SDK's conference invitation types.
package com.tencent.cloud.tuikit.engine.extension;

public interface TUIConferenceInvitationManager {
	enum RejectedReason { BUSY }
}
