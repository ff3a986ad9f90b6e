// Stand-in for the window insets type (not available here).
package androidx.core.view;

public class I0_2 {
	public final E0_2 a;

	public I0_2(E0_2 a) {
		this.a = a;
	}

	// The top system window inset.
	public int d() {
		return a.top;
	}
}
