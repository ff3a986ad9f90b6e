/*
 * Immutable manifest fields: its periods, a dynamic flag, the publish time, a location and the UTC
 * timing. DashSource reads dynamic to decide whether to post a refresh.
 */
package manifest;

import android.net.Uri;

import java.util.List;

public class Manifest {
	public static class Period {
		public final long startMs;

		public Period(final long startMs) {
			this.startMs = startMs;
		}
	}

	public final List<Period> periods;
	public final boolean dynamic;
	public final long publishTimeMs;
	public final Uri location;
	public final UtcTiming utcTiming;

	public Manifest(final List<Period> periods, final boolean dynamic, final long publishTimeMs,
			final Uri location, final UtcTiming utcTiming) {
		this.periods = periods;
		this.dynamic = dynamic;
		this.publishTimeMs = publishTimeMs;
		this.location = location;
		this.utcTiming = utcTiming;
	}

	public Period getPeriod(final int index) {
		// An index outside periods throws IndexOutOfBoundsException, since there is no range check
		// here.
		return periods.get(index);
	}
}
