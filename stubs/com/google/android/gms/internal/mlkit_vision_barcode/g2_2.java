// Stand-in for the barcode scanner's result part (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class g2_2 {
	public int a, b, c, d, e; public F1_2 f, g;
}
