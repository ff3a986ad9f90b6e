// Stand-in for the chat kit's video recorder interface (the SDK is not available here).
package com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core;

public interface IVideoRecorderCoreInterface {
	interface ISnapshotListener {
		void onSnapshot(String path);
	}
}
