// Stand-in for the barcode scanner's result part (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class b5_2 {
	public int a; public String b;
}
