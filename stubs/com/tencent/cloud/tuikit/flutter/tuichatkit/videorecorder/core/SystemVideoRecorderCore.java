// Stand-in for the chat kit's system video recorder (the SDK is not available here).
package com.tencent.cloud.tuikit.flutter.tuichatkit.videorecorder.core;

import android.media.ImageReader;

public class SystemVideoRecorderCore {
	/** Takes a snapshot of the recorder's frame and answers the listener with the path it was saved to. */
	public static void o(ImageReader reader, IVideoRecorderCoreInterface.ISnapshotListener listener, SystemVideoRecorderCore core, String path) {
		listener.onSnapshot(path);
	}
}
