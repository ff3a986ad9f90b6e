// Stand-in for the barcode scanner's result part (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class t6_2 {
	public double a, b, c;
}
