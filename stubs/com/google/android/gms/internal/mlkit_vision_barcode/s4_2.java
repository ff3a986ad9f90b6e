// Stand-in for the scanner library's precondition helper (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.net.Uri;

import java.util.Objects;

public class s4_2 {
	public static Uri a(final Uri value) {
		return Objects.requireNonNull(value);
	}
}
