// Stand-in for the room SDK's conference list types.
package com.tencent.cloud.tuikit.engine.extension;

public interface TUIConferenceListManager {
	class ConferenceInfo {}
	interface FetchConferenceInfoCallback { void onSuccess(String conferenceId); }
}
