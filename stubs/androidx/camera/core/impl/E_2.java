// Stand-in for the camera library's deferrable surface (not available here).
package androidx.camera.core.impl;

import concurrent.ListenableFuture;

public class E_2 {
	/** Completes when the surface is terminated. */
	public ListenableFuture e = new ListenableFuture();

	/** Closes the surface; with no one using it, it terminates. */
	public void a() {
		e.set(null);
	}
}
