// Stand-in for the barcode scanner's result part (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class H2_2 {
	public E4_2 a; public String b; public String c; public b5_2[] d; public J3_2[] e; public String[] f; public e1[] g;
}
