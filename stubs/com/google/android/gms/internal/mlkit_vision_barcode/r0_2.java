// Stand-in for the library's direct executor (not available here).
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.concurrent.Executor;

public class r0_2 {
	/** Runs each task at once on the calling thread. */
	public static Executor a() {
		return Runnable::run;
	}
}
