// Stand-in for the media player's holder of its tracks info (not available here).
package androidx.media3.exoplayer;

import analytics.TracksInfoProvider;

public class P_2 {
	public final Impl c;

	public P_2(final Impl c) {
		this.c = c;
	}

	public static class Impl {
		public final TracksInfoProvider tracksInfoProvider;
		public final Object player;

		public Impl(final TracksInfoProvider tracksInfoProvider, final Object player) {
			this.tracksInfoProvider = tracksInfoProvider;
			this.player = player;
		}
	}
}
