/*
 * Keeps the state of a DASH manifest load and reports to one listener. EventDispatcher turns each
 * load callback into a named event, and ErrorPolicy gives the same minimum retry count for every
 * type. loadUtcTime or loadNtpTime sets clockOffsetMs and then calls processManifest.
 * processManifest reports the manifest and offset and, for a dynamic manifest, posts
 * refreshRunnable to the handler. A failed UTC load is kept in fatalError and reports no timeline.
 */
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import datasource.CountingSource;
import events.LoadInfo;
import loading.ParsingLoadable;
import manifest.Manifest;
import manifest.UtcTiming;
import ntp.TimeServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class DashSource {
	public interface Listener {
		void onLoadEvent(String event, LoadInfo info, int type, IOException error, boolean canceled);

		void onTimeline(Manifest manifest, long clockOffsetMs);
	}

	public static class EventDispatcher {
		final Listener listener;

		EventDispatcher(final Listener listener) {
			this.listener = listener;
		}

		public void loadStarted(final LoadInfo info, final int type, final int trackType, final Object format,
				final int reason, final Object data, final long startUs, final long endUs, final int retryCount) {
			listener.onLoadEvent("started", info, type, null, false);
		}

		public void loadCompleted(final LoadInfo info, final int type) {
			listener.onLoadEvent("completed", info, type, null, false);
		}

		public void loadError(final LoadInfo info, final int type, final IOException error, final boolean canceled) {
			listener.onLoadEvent("error", info, type, error, canceled);
		}

		public void loadCanceled(final LoadInfo info, final int type) {
			// A cancel always reaches the listener with canceled true and no error.
			listener.onLoadEvent("canceled", info, type, null, true);
		}
	}

	public static class ErrorPolicy {
		private final int minRetryCount;

		ErrorPolicy(final int minRetryCount) {
			this.minRetryCount = minRetryCount;
		}

		public int getMinRetryCount(final int type) {
			return minRetryCount;
		}
	}

	public final EventDispatcher dispatcher;
	public final ErrorPolicy errorPolicy;
	public final Handler handler;
	public final Runnable refreshRunnable;
	public final Object lock = new Object();
	public Manifest manifest;
	// Long.MIN_VALUE + 1 means unset.
	public long expiredPublishTimeUs = -9223372036854775807L;
	/**
	 * Holds the same unset marker until loadUtcTime or loadNtpTime sets it.
	 */
	public long clockOffsetMs = -9223372036854775807L;
	public int staleReloadAttempt;
	public IOException fatalError;
	public boolean loadPending;
	public long loadStartMs;
	public long loadEndMs;
	public int periodIdOffset;
	public Uri manifestUri;

	public DashSource(final Listener listener, final int minRetryCount, final Uri manifestUri,
			final Handler handler, final Runnable refreshRunnable) {
		this.dispatcher = new EventDispatcher(listener);
		this.errorPolicy = new ErrorPolicy(minRetryCount);
		this.manifestUri = manifestUri;
		this.handler = handler;
		this.refreshRunnable = refreshRunnable;
	}

	/**
	 * Fills the LoadInfo from what the loadable's data source last saw: its URI, headers and byte
	 * total.
	 */
	public void onManifestCanceled(final ParsingLoadable loadable, final long elapsedMs, final long durationMs) {
		final CountingSource dataSource = loadable.dataSource;
		dispatcher.loadCanceled(new LoadInfo(loadable.dataSpec, dataSource.lastUri, dataSource.lastHeaders,
				elapsedMs, durationMs, dataSource.bytesLoaded), loadable.type);
	}

	public void processManifest(final boolean scheduleRefresh) {
		dispatcher.listener.onTimeline(manifest, clockOffsetMs);
		// manifest must be set first, since dynamic is read from it.
		if (manifest.dynamic && scheduleRefresh) {
			// Posted rather than run, so the refresh runs later on the handler's thread.
			handler.post(refreshRunnable);
		}
	}

	public void onUtcError(final IOException error) {
		fatalError = error;
	}

	// The offset is the server time less the moment loading ended.
	public void loadUtcTime(final UtcTiming timing, final TimeParser parser) {
		try {
			final byte[] data = new CountingSource().load(Uri.parse(timing.value));
			// Read after the body arrives. Example: a server time of 10,000 ms with loading ending
			// at elapsed 4,000 ms gives an offset of 6,000 ms.
			final long loadEndMs = SystemClock.elapsedRealtime();
			clockOffsetMs = parser.parse(new String(data, StandardCharsets.UTF_8)) - loadEndMs;
		}
		catch (final IOException e) {
			// A load or parse failure is kept, and no timeline is reported.
			onUtcError(e);
			return;
		}
		processManifest(true);
	}

	public void loadNtpTime() {
		// Example: a server time of 50,000 ms at elapsed 20,000 ms gives an offset of 30,000 ms.
		clockOffsetMs = TimeServer.currentTimeMs() - SystemClock.elapsedRealtime();
		processManifest(true);
	}
}
