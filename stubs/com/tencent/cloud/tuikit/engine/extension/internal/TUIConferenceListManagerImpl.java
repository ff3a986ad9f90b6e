// Stand-in for the room SDK's conference list manager.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.*;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import java.util.List;

public class TUIConferenceListManagerImpl extends SdkObject {
	public static void f(TUIConferenceListManagerImpl impl, String conferenceId, FetchConferenceInfoCallback callback) { impl.answer(callback, c -> c.onSuccess(conferenceId), "f", conferenceId); }
	public static void g(TUIConferenceListManagerImpl impl, String conferenceId, String name, ActionCallback callback) { impl.act(callback, "g", conferenceId, name); }
	public static void h(TUIConferenceListManagerImpl impl, ConferenceInfo info, List<?> userIds, ActionCallback callback) { impl.act(callback, "h", info, userIds); }
	public static void i(TUIConferenceListManagerImpl impl, ConferenceInfo info, ActionCallback callback) { impl.act(callback, "i", info); }
	public static void l(TUIConferenceListManagerImpl impl, String conferenceId, ActionCallback callback) { impl.act(callback, "l", conferenceId); }
}
