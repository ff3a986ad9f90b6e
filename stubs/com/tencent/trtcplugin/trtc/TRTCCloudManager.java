// Stand-in for the cloud SDK plugin's manager.
package com.tencent.trtcplugin.trtc;

import com.tencent.cloud.tuikit.engine.extension.internal.SdkObject;

public class TRTCCloudManager extends SdkObject {
	public static void d(TRTCCloudManager manager, String key, int value) { manager.keep("d", key, value); }
}
