// Stand-in for the window insets implementation (not available here).
package androidx.core.view;

public class E0_2 {
	public final int top;
	public final boolean consumed;

	public E0_2(int top, boolean consumed) {
		this.top = top;
		this.consumed = consumed;
	}

	public boolean r() {
		return consumed;
	}
}
