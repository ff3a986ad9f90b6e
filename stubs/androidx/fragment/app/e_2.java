// Stand-in for the fragment library's transition container (not available here).
package androidx.fragment.app;

public class e_2 {
	public final Operation c;

	public e_2(final Operation c) {
		this.c = c;
	}

	public static class Operation {
		public final Controller a;

		public Operation(final Controller a) {
			this.a = a;
		}
	}

	public static class Controller {
		public e_2 notified;

		public void c(final e_2 container) {
			notified = container;
		}
	}
}
