// Stand-in for the fragment library's fragment pair entry (not available here).
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class L0_2 {
	public final FragmentRef c;

	public L0_2(final FragmentRef c) {
		this.c = c;
	}

	public static class FragmentRef {
		private final SharedElementCallback enterTransitionCallback;

		public FragmentRef(final SharedElementCallback enterTransitionCallback) {
			this.enterTransitionCallback = enterTransitionCallback;
		}

		public SharedElementCallback getEnterTransitionCallback() {
			return enterTransitionCallback;
		}
	}
}
