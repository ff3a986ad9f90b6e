/*
 * Writes a warning through android.util.Log under the given tag.
 */
package util;

import android.util.Log;

public class Logger {
	public static void warn(final String tag, final String message) {
		Log.w(tag, message);
	}
}
