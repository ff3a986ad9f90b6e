// Stand-in for the album picker's listener helper (the SDK is not available here).
package io.trtc.tuikit.atomicx.albumpicker;

import java.util.List;

public class AlbumPickerHandler$createAlbumPickerListener$1 {
	/** Hands the picked list and the two strings to the handler. */
	public static void c(List<?> items, AlbumPickerHandler handler, String first, String second) {
		handler.onPicked(items, first, second);
	}
}
