// Stand-in for the barcode scanner's scanned barcode (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

public class H6_2 {
	public int a; public String b; public String c; public int d; public Point[] e; public J3_2 f; public b5_2 g; public z5 h;
	public t6_2 i; public Z5_2 j; public j4_2 k; public g2_2 l; public H2_2 m; public i3_2 n; public byte[] o;
}
