package app.adapter;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.E0_2;
import androidx.core.view.I0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.work.E_2;

import app.callback.SizedCache;

import barcode.LabeledValue;
import barcode.LinesEntry;

import com.google.android.gms.internal.mlkit_vision_barcode.H2_2;
import com.google.android.gms.internal.mlkit_vision_barcode.H6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.b5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.e1;

import concurrent.ListenableFuture;
import executors.ExecutorProvider;
import functions.MappingFunction;
import http.UrlLoader;
import loaders.AssetLoader;
import loaders.UriLoader;
import quirks.CaptureQuirk;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import records.Tuple7;
import segments.SegmentEntry;
import workers.WorkAssembly;
import workers.WorkPart;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterTest {
	@Test
	public void barcodeFieldsMapPartsAndMissingOnesGiveNull() {
		final H6_2 barcode = new H6_2();
		barcode.e = new Point[] {new Point(2, 5), new Point(8, 1), new Point(4, 3)};
		final b5_2 value = new b5_2();
		value.b = "home";
		final e1 lines = new e1();
		lines.b = new String[] {"a"};
		barcode.m = new H2_2();
		barcode.m.d = new b5_2[] {null, value};
		barcode.m.g = new e1[] {lines};
		final DelegatingAdapter adapter = new DelegatingAdapter(4, barcode);
		assertEquals(new Rect(2, 1, 8, 5), adapter.getBounds());
		final Tuple7 details = adapter.getDetails();
		assertNull(details.first);
		assertEquals(1, ((List<?>) details.fourth).size());
		assertEquals("home", ((LabeledValue) ((List<?>) details.fourth).get(0)).label);
		assertTrue(((List<?>) details.fifth).isEmpty());
		assertTrue(((List<?>) details.sixth).isEmpty());
		assertArrayEquals(lines.b, ((LinesEntry) ((List<?>) details.seventh).get(0)).lines);
		assertNull(adapter.getUrl());
		assertNull(new DelegatingAdapter(4, new H6_2()).getDetails());
	}

	@Test
	public void kindFromNumberPicksTheDelegate() {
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
		assertSame(insets, adapter.G(layout, insets));
		assertTrue(layout.o);
		assertFalse(layout.willNotDraw());
		assertTrue(layout.isLayoutRequested());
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
		adapter.addEntry(new SegmentEntry());
		adapter.addEntry(new SegmentEntry(5));
		final Map<?, ?> entries = (Map<?, ?>) adapter.delegate;
		assertEquals(1, entries.size());
		assertSame(first, entries.get(5L));
	}

	@Test
	public void eachTaskEndCountsTheLatchDown() {
		final DelegatingAdapter[] adapters = {new DelegatingAdapter(22), new DelegatingAdapter(22), new DelegatingAdapter(22)};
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
		assertSame(assets, ((AssetLoader) assets.createFactory(null)).factory);
		final DelegatingAdapter uris = new DelegatingAdapter(18, null);
		assertSame(uris, ((UriLoader) uris.createFactory(null)).factory);
		final DelegatingAdapter urls = new DelegatingAdapter(19);
		assertSame(urls.delegate, ((UrlLoader) urls.createFactory(null)).cache);
	}

	@Test
	public void applyGivesACompletedFutureOfTheMapping() throws Exception {
		final DelegatingAdapter adapter = new DelegatingAdapter(3, (MappingFunction) o -> o + "!");
		final ListenableFuture future = adapter.apply("a");
		assertTrue(future.isDone());
		assertEquals("a!", future.get());
	}
}
