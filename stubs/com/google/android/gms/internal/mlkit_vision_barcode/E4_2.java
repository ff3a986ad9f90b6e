// Stand-in for the barcode scanner's result part (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class E4_2 {
	public String a, b, c, d, e, f, g;
}
