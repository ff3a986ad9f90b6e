// Stand-in for the room SDK's engine.
package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.extension.internal.SdkObject;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.*;
import java.util.ArrayList;
import java.util.HashMap;

public class TUIRoomEngineImpl extends SdkObject {
	public static void C(TUIRoomEngineImpl impl, String api, String jsonParams, JsonAPIResponseCallback callback) { impl.answer(callback, c -> c.onResponse(jsonParams), "C", api, jsonParams); }
	public static void E(int code, TUIRoomEngineImpl impl, ActionCallback callback) { impl.act(callback, "E", code); }
	public static void H(TUIRoomEngineImpl impl, UserSearchParam param, UserSearchCallback callback) { impl.answer(callback, c -> c.onSuccess(param), "H", param); }
	public static void K(TUIRoomEngineImpl impl, SeatMode seatMode, ActionCallback callback) { impl.act(callback, "K", seatMode); }
	public static void T(TUIRoomEngineImpl impl, String roomId, HashMap<?, ?> metadata, ActionCallback callback) { impl.act(callback, "T", roomId, metadata); }
	public static void c0(TUIRoomEngineImpl impl, RoomInfo roomInfo, ActionCallback callback) { impl.act(callback, "c0", roomInfo); }
	public static void h(TUIRoomEngineImpl impl, String userId, Role role, ActionCallback callback) { impl.act(callback, "h", userId, role); }
	public static void k0(TUIRoomEngineImpl impl, String userId, VideoStreamType streamType, TUIVideoView view) { impl.keep("k0", userId, streamType, view); }
	public static void n(TUIRoomEngineImpl impl, String userId, VideoStreamType streamType, PlayCallback callback) { impl.answer(callback, c -> c.onPlaying(userId), "n", userId, streamType); }
	public static void q0(TUIRoomEngineImpl impl, ArrayList<Object> params, ExperimentalAPIResponseCallback callback) { impl.answer(callback, c -> c.onResponse(params), "q0", params); }
	public static void r0(TUIRoomEngineImpl impl, String userId, MediaDevice device, ActionCallback callback) { impl.act(callback, "r0", userId, device); }
	public static void s(TUIRoomEngineImpl impl, RoomCustomMessage message, SendCustomMessageCallback callback) { impl.answer(callback, c -> c.onSuccess(message), "s", message); }
	public static void u0(TUIRoomEngineImpl impl, VideoStreamType streamType, RoomVideoEncoderParams params) { impl.keep("u0", streamType, params); }
	public static void v(TUIRoomEngineImpl impl, String userId, String value, ActionCallback callback) { impl.act(callback, "v", userId, value); }
	public static void y(TUIRoomEngineImpl impl, String userId, GetUserInfoCallback callback) { impl.answer(callback, c -> c.onSuccess(userId), "y", userId); }
}
