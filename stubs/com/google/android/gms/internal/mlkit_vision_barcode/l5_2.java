// Stand-in for the scanner library's precondition check (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class l5_2 {
	public static void g(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}
}
