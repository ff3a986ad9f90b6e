// Stand-in for the scanner library's logger (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.util.Log;

public class k0_2 {
	public static void h(String tag, String message, Throwable thrown) {
		Log.e(tag, message, thrown);
	}
}
