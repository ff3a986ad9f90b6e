// Stand-in for the fragment library's fragment pair entry (not available here).
package androidx.fragment.app;

public class L0_2 {
	public final FragmentRef c;

	public L0_2(final FragmentRef c) {
		this.c = c;
	}

	public static class FragmentRef {
		private final Object enterTransitionCallback;

		public FragmentRef(final Object enterTransitionCallback) {
			this.enterTransitionCallback = enterTransitionCallback;
		}

		public Object getEnterTransitionCallback() {
			return enterTransitionCallback;
		}
	}
}
