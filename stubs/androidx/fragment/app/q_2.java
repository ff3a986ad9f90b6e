// Stand-in for the fragment library's back stack record (not available here).
package androidx.fragment.app;

public class q_2 {
	public final boolean o;

	public q_2(final boolean o) {
		this.o = o;
	}
}
