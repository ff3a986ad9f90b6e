/*
 * Exercises DelegatingAdapter under Robolectric, where an integer kind given at construction is
 * expected to choose the delegate and behaviour behind each method. Most tests build an adapter
 * from a kind and a delegate, call one method, and check either the delegate's state or the
 * returned value. The DASH tests share one DashSource. Its listener appends event names to events,
 * and its refresh callback counts refreshes. The load helper wraps a manifest built from given
 * period starts in an already-parsed ParsingLoadable. Work posted to the main looper runs only
 * when the shadow looper is idled, so checks on posted results come after an idle call.
 */
package app.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import androidx.compose.animation.core.r_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.E0_2;
import androidx.core.view.I0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.work.E_2;
import app.callback.CharacteristicsCompat;
import app.callback.NodeHolder;
import app.callback.SizedCache;
import barcode.LabeledValue;
import barcode.LinesEntry;
import client.RequestParams;
import client.ServiceApi;
import client.ServiceClient;
import client.ServiceProxy;
import com.google.android.gms.internal.mlkit_vision_barcode.H2_2;
import com.google.android.gms.internal.mlkit_vision_barcode.H6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.b5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.e1;
import concurrent.ListenableFuture;
import dash.DashSource;
import dash.ManifestLoadException;
import datasource.CountingSource;
import datasource.SourceException;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfilesWrapper;
import events.LoadInfo;
import executors.ExecutorProvider;
import functions.MappingFunction;
import http.UrlLoader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import loaders.AssetLoader;
import loaders.UriLoader;
import loading.Loader;
import loading.ParsingLoadable;
import manifest.Manifest;
import manifest.UtcTiming;
import media.ReleaseTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import processing.ProcessorInput;
import processing.ProcessorNode;
import quirks.CaptureQuirk;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import records.Tuple7;
import segments.SegmentEntry;
import surface.SurfaceOutput;
import tasks.TaskSource;
import util.TimeUtil;
import workers.WorkAssembly;
import workers.WorkPart;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterTest {
	@Test
	public void barcodeFieldsMapPartsAndMissingOnesGiveNull() {
		final H6_2 barcode = new H6_2();
		// The corners span x from 2 to 8 and y from 1 to 5, so the expected bounds are their
		// minimum and maximum: Rect(2, 1, 8, 5).
		barcode.e = new Point[] {new Point(2, 5), new Point(8, 1), new Point(4, 3)};
		final b5_2 value = new b5_2();
		value.b = "home";
		final e1 lines = new e1();
		lines.b = new String[] {"a"};
		barcode.m = new H2_2();
		// The null in this array is expected to be skipped, so only the "home" value reaches
		// details.fourth and that list has size 1.
		barcode.m.d = new b5_2[] {null, value};
		barcode.m.g = new e1[] {lines};
		final DelegatingAdapter adapter = new DelegatingAdapter(4, barcode);
		assertEquals(new Rect(2, 1, 8, 5), adapter.getBounds());
		final Tuple7 details = adapter.getDetails();
		// The test expects an unset scalar slot to come back as null but unset list slots, fifth
		// and sixth, as empty lists.
		assertNull(details.first);
		assertEquals(1, ((List<?>) details.fourth).size());
		assertEquals("home", ((LabeledValue) ((List<?>) details.fourth).get(0)).label);
		assertTrue(((List<?>) details.fifth).isEmpty());
		assertTrue(((List<?>) details.sixth).isEmpty());
		assertArrayEquals(lines.b, ((LinesEntry) ((List<?>) details.seventh).get(0)).lines);
		assertNull(adapter.getUrl());
		// A barcode with no parts at all is expected to give null details rather than a tuple of
		// empty values.
		assertNull(new DelegatingAdapter(4, new H6_2()).getDetails());
	}

	@Test
	public void kindFromNumberPicksTheDelegate() {
		// Kind 5 must return the registry's single CaptureQuirk instance, so identity holds. Kind
		// 19 is expected to hold a cache of size 16, and kind 27 a MutableLiveData.
		assertSame(QuirkRegistry.INSTANCE.get(CaptureQuirk.class), new DelegatingAdapter(5).delegate);
		assertTrue(new DelegatingAdapter(3).delegate instanceof DeviceQuirk);
		assertEquals(16, ((SizedCache) new DelegatingAdapter(19).delegate).getSize());
		assertTrue(new DelegatingAdapter(27).delegate instanceof MutableLiveData);
	}

	@Test
	public void createSnapshotAssemblesTheParts() {
		final ExecutorProvider executors = new ExecutorProvider() { };
		final WorkPart part = new WorkPart();
		final E_2 last = new E_2();
		final WorkAssembly assembly = (WorkAssembly) new DelegatingAdapter(3,
				new Tuple7(executors, executors, executors, executors, part, part, last)).createSnapshot();
		assertSame(executors, assembly.fourth);
		assertSame(part, assembly.sixth);
		assertSame(last, assembly.seventh);
	}

	@Test
	public void insetsAreAppliedOnlyWhenChanged() {
		final CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication());
		final DelegatingAdapter adapter = new DelegatingAdapter(3, layout);
		final I0_2 insets = new I0_2(new E0_2(24, false));
		// The first call is expected to return the very insets it was given and to leave the
		// layout drawable with a layout request pending.
		assertSame(insets, adapter.G(layout, insets));
		assertTrue(layout.o);
		assertFalse(layout.willNotDraw());
		assertTrue(layout.isLayoutRequested());
		// Laying out clears the pending request. A second call with the identical insets must not
		// request layout again, which is how applying only on change is checked.
		layout.layout(0, 0, 10, 10);
		adapter.G(layout, insets);
		assertFalse(layout.isLayoutRequested());
		assertSame(insets, layout.n);
	}

	@Test
	public void addEntryKeysByFirstTime() {
		final DelegatingAdapter adapter = new DelegatingAdapter(25);
		final SegmentEntry first = new SegmentEntry(5, 9);
		adapter.addEntry(first);
		// An empty entry has no first time, and a second entry starting at 5 collides with the
		// first. The map ends with one entry under 5L holding the original, so neither later add
		// replaced it.
		adapter.addEntry(new SegmentEntry());
		adapter.addEntry(new SegmentEntry(5));
		final Map<?, ?> entries = (Map<?, ?>) adapter.delegate;
		assertEquals(1, entries.size());
		assertSame(first, entries.get(5L));
	}

	@Test
	public void eachTaskEndCountsTheLatchDown() {
		final DelegatingAdapter[] adapters = {new DelegatingAdapter(22), new DelegatingAdapter(22), new DelegatingAdapter(22)};
		// Success, exception and cancel each count a kind-22 latch down, and one call is expected
		// to bring each latch to zero.
		adapters[0].onSuccess("done");
		adapters[1].onException(new Exception());
		adapters[2].onCanceled();
		for (final DelegatingAdapter adapter : adapters) {
			assertEquals(0, ((CountDownLatch) adapter.delegate).getCount());
		}
	}

	@Test
	public void createFactoryGivesTheLoaderOfTheKind() {
		final DelegatingAdapter assets = new DelegatingAdapter(17, RuntimeEnvironment.getApplication().getAssets());
		// Kinds 17 and 18 are expected to pass the adapter itself as the loader's factory. Kind 19
		// passes its cache delegate to the UrlLoader instead.
		assertSame(assets, ((AssetLoader) assets.createFactory(null)).factory);
		final DelegatingAdapter uris = new DelegatingAdapter(18, null);
		assertSame(uris, ((UriLoader) uris.createFactory(null)).factory);
		final DelegatingAdapter urls = new DelegatingAdapter(19);
		assertSame(urls.delegate, ((UrlLoader) urls.createFactory(null)).cache);
	}

	@Test
	public void applyGivesACompletedFutureOfTheMapping() throws Exception {
		final DelegatingAdapter adapter = new DelegatingAdapter(3, (MappingFunction) o -> o + "!");
		// The mapping is expected to run at once, so the returned future is already done and holds
		// "a!".
		final ListenableFuture future = adapter.apply("a");
		assertTrue(future.isDone());
		assertEquals("a!", future.get());
	}

	/**
	 * The request URI differs from the location each manifest carries (file:/b.mpd), so the tests
	 * can tell which one the source adopts.
	 */
	private static final Uri URI = Uri.parse("file:/a.mpd");
	private final List<String> events = new ArrayList<>();
	private int refreshes;
	/**
	 * Appends each load event's name, with "!" added when the canceled flag is set, and "timeline"
	 * for each timeline callback, so call order can be compared as one list.
	 */
	private final DashSource source = new DashSource(new DashSource.Listener() {
		public void onLoadEvent(String event, LoadInfo info, int type, IOException error, boolean canceled) {
			events.add(event + (canceled ? "!" : ""));
		}

		public void onTimeline(Manifest manifest, long clockOffsetMs) {
			events.add("timeline");
		}
	}, 1, URI, new Handler(Looper.getMainLooper()), () -> refreshes++);
	/**
	 * Kind 3 with a DashSource is expected to route the loader callbacks below into that source.
	 */
	private final DelegatingAdapter adapter = new DelegatingAdapter(3, source);

	/**
	 * Builds one period for each start value, so load(false, 0, null, 0, 10, 20) gives three
	 * periods starting at 0, 10 and 20.
	 */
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
		// reportLoad is expected to produce the "started" event ahead of the completion.
		adapter.reportLoad(first, 900, 0, 0);
		adapter.onLoadCompleted(first, 1000, 200);
		// After the static load, the source is expected to use the manifest's own location instead
		// of the request URI.
		assertEquals(Uri.parse("file:/b.mpd"), source.manifestUri);
		final String time = "2024-01-01T00:00:10Z";
		// This manifest keeps the periods at 10 and 20 but drops the one at 0, which matches the
		// expected periodIdOffset of 1.
		final ParsingLoadable second = load(true, 0, new UtcTiming("urn:mpeg:dash:utc:direct:2014", time), 10, 20);
		// With the direct scheme the timing value itself is parsed, and clockOffsetMs is expected
		// to be that time minus the 2000 passed here.
		adapter.onLoadCompleted(second, 2000, 100);
		// Although false is passed here, the expected list ends in "canceled!", so the source must
		// report the cancel with the canceled flag set.
		adapter.onLoadCanceled(second, 2100, 10, false);
		// The refresh is posted to the main looper, so refreshes reaches 1 only after this idle.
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
		// The third error is expected to retry after 2000 ms and the ninth after 5000 ms.
		assertEquals(2000, adapter.onLoadError(task, 0, 0, new IOException(), 3).retryDelayMs);
		assertEquals(5000, adapter.onLoadError(task, 0, 0, new IOException(), 9).retryDelayMs);
		// A SourceException wrapped as the cause is expected to stop retries with DONT_RETRY, and
		// that error is reported as "error!".
		assertSame(Loader.DONT_RETRY, adapter.onLoadError(task, 0, 0, new IOException(new SourceException(2008)), 1));
		assertEquals(Arrays.asList("error", "error", "error!"), events);
	}

	@Test
	public void staleDynamicManifestRetriesThenFails() {
		// The source has already seen a publish time of 5,000,000 µs, which is 5000 ms. That is
		// later than the 4000 ms in the manifests below, so they count as stale.
		source.expiredPublishTimeUs = 5_000_000;
		adapter.onLoadCompleted(load(true, 4000, null, 0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// The first stale load is expected to trigger one refresh and set no error.
		assertEquals(1, refreshes);
		assertNull(source.fatalError);
		// A second stale load in a row is expected to be fatal and to leave no manifest set.
		adapter.onLoadCompleted(load(true, 4000, null, 0), 0, 0);
		assertTrue(source.fatalError instanceof ManifestLoadException);
		assertNull(source.manifest);
	}

	@Test
	public void isoTimingIsLoadedFromFile() throws Exception {
		final File file = File.createTempFile("utc", ".txt");
		file.deleteOnExit();
		// The test passes only if the trailing newline is tolerated when the time is read from the
		// file.
		Files.writeString(file.toPath(), "2024-01-01T00:00:00Z\n");
		adapter.onLoadCompleted(load(true, 0, new UtcTiming("urn:mpeg:dash:utc:http-iso:2014", file.toURI().toString()), 0), 0, 0);
		// With the http-iso scheme the value is a file URI whose content is read. The offset must
		// equal the fixed epoch constant minus elapsedRealtime at the time of the check, so no
		// clock time may pass between the load and this assertion.
		assertEquals(1704067200000L - SystemClock.elapsedRealtime(), source.clockOffsetMs);
		assertEquals(Arrays.asList("completed", "timeline"), events);
	}

	@Test
	public void unsupportedSchemeIsUtcError() {
		// An unknown scheme is expected to set a fatal error with this message, and no "timeline"
		// follows "completed".
		adapter.onLoadCompleted(load(true, 0, new UtcTiming("urn:x", "x"), 0), 0, 0);
		assertEquals("Unsupported UTC timing scheme", source.fatalError.getMessage());
		assertEquals(Arrays.asList("completed"), events);
	}

	@Test
	public void badDateIsParseError() {
		// Month 13 is out of range, so the DateTimeException from parsing comes out wrapped in
		// ReleaseTask.
		assertThrows(ReleaseTask.class, () -> TimeUtil.parseDateTime("2024-13-01T00:00:00"));
	}

	@Test
	public void animatesEachDimensionBySpeedOrSharedDefault() {
		final r_2 start = new r_2(0f, 0f); // also the start velocity
		final r_2 target = new r_2(10f, -10f);
		// Kind 29 is built here with the per-dimension values 1 and 2. The second adapter below is
		// built with null instead, and the assertions fix the expected values at steps 5 and 10.
		final DelegatingAdapter perIndex = new DelegatingAdapter(new r_2(1f, 2f), 29);
		assertEquals(10, perIndex.I(start, target, start));
		assertArrayEquals(new float[] {5f, -10f}, perIndex.r(5, start, target, start).values, 0f);
		assertArrayEquals(new float[] {1f, 0f}, perIndex.N(5, start, target, start).values, 0f);
		assertArrayEquals(new float[] {10f, -10f}, perIndex.r(10, start, target, start).values, 0f);
		assertArrayEquals(new float[] {0f, 0f}, perIndex.M(start, target, start).values, 0f);
		final DelegatingAdapter shared = new DelegatingAdapter((r_2) null, 29);
		assertArrayEquals(new float[] {5f, -5f}, shared.r(5, start, target, start).values, 0f);
	}

	@Test
	public void remoteServiceAnswersThroughTheResultBinder() {
		// The fake service checks the interface token and reads the callback binder. It then
		// answers on that binder with the code, the int and the string joined; code 1, int 1 and
		// "ping" give "1:1ping".
		final Binder service = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				data.enforceInterface("test.Service");
				final IBinder callback = data.readStrongBinder();
				final Parcel answer = Parcel.obtain();
				answer.writeString(code + ":" + data.readInt() + data.readString());
				callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, 0);
				return true;
			}
		};
		final TaskSource task = new TaskSource();
		// The adapter is expected to send transaction 1 with int 1 and the request's "ping", then
		// set the task's result from the binder's answer.
		new DelegatingAdapter(new ServiceApi(), new RequestParams("ping"))
				.accept(new ServiceClient(new ServiceProxy(service, "test.Service")), task);
		assertEquals("1:1ping", task.getResult());
	}

	@Test
	public void nodeTakesInputUnlessRefusedOrReleased() {
		// Runnable::run executes on the calling thread, so the handoff has finished before the
		// assertion.
		final ProcessorNode node = new ProcessorNode(Runnable::run);
		final DelegatingAdapter adapter = new DelegatingAdapter(21, new NodeHolder(node));
		final ProcessorInput taken = new ProcessorInput();
		adapter.onSuccess(taken);
		assertSame(taken, node.getInput());
		final ProcessorInput refused = new ProcessorInput();
		// This executor rejects every command, forcing ProcessorNode's fallback, which the test
		// expects to close the input.
		new DelegatingAdapter(21, new NodeHolder(new ProcessorNode(command -> {
			throw new RejectedExecutionException();
		}))).onSuccess(refused);
		assertTrue(refused.isClosed());
		// Once the node is released, a new input is expected to be closed instead of taken.
		node.released.set(true);
		final ProcessorInput late = new ProcessorInput();
		adapter.onSuccess(late);
		assertTrue(late.isClosed());
	}

	@Test
	public void failureClosesOutputOrLogs() {
		final boolean[] closed = {false};
		// Kind 12 is expected to close the given output when a failure arrives.
		new DelegatingAdapter(12, (SurfaceOutput) () -> closed[0] = true).onFailure(new IllegalStateException());
		assertTrue(closed[0]);
		// Kind 3 with no output is expected to log this message under the SurfaceProcessorNode tag
		// instead.
		new DelegatingAdapter(3, null).onFailure(new IllegalStateException());
		assertEquals("Downstream node failed to provide Surface.",
				ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
	}

	@Test
	public void characteristicsGiveProfilesOrFallback() {
		final CameraCharacteristics reporting = ShadowCameraCharacteristics.newCameraCharacteristics();
		// The array is passed through as given. The test checks only that this same profiles
		// object ends up wrapped.
		final DynamicRangeProfiles profiles = new DynamicRangeProfiles(
				new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
		shadowOf(reporting).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
		final DelegatingAdapter adapter = DelegatingAdapter.fromCharacteristics(new CharacteristicsCompat(reporting));
		assertSame(profiles, ((ProfilesWrapper) adapter.delegate).profiles);
		// Characteristics without the profiles key are expected to give the shared FALLBACK
		// instance.
		assertSame(DynamicRangeDefaults.FALLBACK, DelegatingAdapter.fromCharacteristics(
				new CharacteristicsCompat(ShadowCameraCharacteristics.newCameraCharacteristics())));
	}
}
