// Stand-in for the room SDK's definitions: the callback, enum and data types its helpers take.
package com.tencent.cloud.tuikit.engine.room;

import java.util.List;

public interface TUIRoomDefine {
	/**
	 * The room SDK's ActionCallback also has an onError method for a failure, but this stub has
	 * only onSuccess.
	 */
	interface ActionCallback { void onSuccess(); }
	interface ExperimentalAPIResponseCallback { void onResponse(List<Object> params); }
	interface GetUserInfoCallback { void onSuccess(String userId); }
	interface JsonAPIResponseCallback { void onResponse(String jsonParams); }
	interface PlayCallback { void onPlaying(String userId); }
	interface SendCustomMessageCallback { void onSuccess(RoomCustomMessage message); }
	interface UserSearchCallback { void onSuccess(UserSearchParam param); }

	enum MediaDevice { CAMERA }
	enum Role { OWNER }
	enum SeatMode { FREE }
	enum VideoStreamType { CAMERA }

	class RoomCustomMessage {}
	class RoomInfo {}
	class RoomVideoEncoderParams {}
	class UserSearchParam {}
}
