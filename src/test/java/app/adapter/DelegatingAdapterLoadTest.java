package app.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import dash.DashSource;
import dash.ManifestLoadException;
import datasource.CountingSource;
import datasource.SourceException;
import events.LoadInfo;
import loading.Loader;
import loading.ParsingLoadable;
import manifest.Manifest;
import manifest.UtcTiming;
import media.ReleaseTask;
import util.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterLoadTest {
	private static final Uri URI = Uri.parse("file:/a.mpd");
	private final List<String> events = new ArrayList<>();
	private int refreshes;
	private final DashSource source = new DashSource(new DashSource.Listener() {
		public void onLoadEvent(String event, LoadInfo info, int type, IOException error, boolean canceled) {
			events.add(event + (canceled ? "!" : ""));
		}

		public void onTimeline(Manifest manifest, long clockOffsetMs) {
			events.add("timeline");
		}
	}, 1, URI, new Handler(Looper.getMainLooper()), () -> refreshes++);
	private final DelegatingAdapter adapter = new DelegatingAdapter(3, source);

	private static ParsingLoadable load(boolean dynamic, long publishMs, UtcTiming timing, long... starts) {
		final List<Manifest.Period> periods = new ArrayList<>();
		for (final long start : starts) {
			periods.add(new Manifest.Period(start));
		}
		final Manifest manifest = new Manifest(periods, dynamic, publishMs, Uri.parse("file:/b.mpd"), timing);
		return new ParsingLoadable(new CountingSource(), new ParsingLoadable.DataSpec(URI), 4, manifest);
	}

	@Test
	public void completedLoadsApplyStaticThenDynamicManifest() throws Exception {
		final ParsingLoadable first = load(false, 0, null, 0, 10, 20);
		adapter.reportLoad(first, 900, 0, 0);
		adapter.onLoadCompleted(first, 1000, 200);
		assertEquals(Uri.parse("file:/b.mpd"), source.manifestUri);
		final String time = "2024-01-01T00:00:10Z";
		final ParsingLoadable second = load(true, 0, new UtcTiming("urn:mpeg:dash:utc:direct:2014", time), 10, 20);
		adapter.onLoadCompleted(second, 2000, 100);
		adapter.onLoadCanceled(second, 2100, 10, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(second.result, source.manifest);
		assertEquals(1, source.periodIdOffset);
		assertEquals(TimeUtil.parseDateTime(time) - 2000, source.clockOffsetMs);
		assertEquals(1, refreshes);
		assertEquals(Arrays.asList("started", "completed", "timeline", "completed", "timeline", "canceled!"), events);
	}

	@Test
	public void loadErrorDelaysThenStopsOnWrappedCause() {
		final ParsingLoadable task = load(false, 0, null, 0);
		assertEquals(2000, adapter.onLoadError(task, 0, 0, new IOException(), 3).retryDelayMs);
		assertEquals(5000, adapter.onLoadError(task, 0, 0, new IOException(), 9).retryDelayMs);
		assertSame(Loader.DONT_RETRY, adapter.onLoadError(task, 0, 0, new IOException(new SourceException(2008)), 1));
		assertEquals(Arrays.asList("error", "error", "error!"), events);
	}

	@Test
	public void staleDynamicManifestRetriesThenFails() {
		source.expiredPublishTimeUs = 5_000_000;
		adapter.onLoadCompleted(load(true, 4000, null, 0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, refreshes);
		assertNull(source.fatalError);
		adapter.onLoadCompleted(load(true, 4000, null, 0), 0, 0);
		assertTrue(source.fatalError instanceof ManifestLoadException);
		assertNull(source.manifest);
	}

	@Test
	public void isoTimingIsLoadedFromFile() throws Exception {
		final File file = File.createTempFile("utc", ".txt");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "2024-01-01T00:00:00Z\n");
		adapter.onLoadCompleted(load(true, 0, new UtcTiming("urn:mpeg:dash:utc:http-iso:2014", file.toURI().toString()), 0), 0, 0);
		assertEquals(1704067200000L - SystemClock.elapsedRealtime(), source.clockOffsetMs);
		assertEquals(Arrays.asList("completed", "timeline"), events);
	}

	@Test
	public void unsupportedSchemeIsUtcError() {
		adapter.onLoadCompleted(load(true, 0, new UtcTiming("urn:x", "x"), 0), 0, 0);
		assertEquals("Unsupported UTC timing scheme", source.fatalError.getMessage());
		assertEquals(Arrays.asList("completed"), events);
	}

	@Test
	public void badDateIsParseError() {
		assertThrows(ReleaseTask.class, () -> TimeUtil.parseDateTime("2024-13-01T00:00:00"));
	}
}
