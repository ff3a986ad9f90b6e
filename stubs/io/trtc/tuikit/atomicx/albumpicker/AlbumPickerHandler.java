// Stand-in for the album picker's handler (the SDK is not available here); the app supplies its handling.
package io.trtc.tuikit.atomicx.albumpicker;

import java.util.List;

public abstract class AlbumPickerHandler {
	public abstract void onPicked(List<?> items, String first, String second);
}
