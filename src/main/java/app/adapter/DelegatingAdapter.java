/*
 * Wraps a single delegate object, chosen at construction, behind many unrelated callback, listener
 * and factory interfaces. The int kind decides which delegate a constructor builds, and which
 * branch runs in toString, onSuccess, onFailure and createFactory. Most methods cast delegate to
 * the one type they need without checking, so a method is only usable on an instance built for its
 * own kind. The rest either copy barcode fields into value objects, forward to an image plane or
 * an animation spec, drive a DASH source through manifest-load callbacks, release a latch from
 * task callbacks, or send a request parcel to a remote service.
 */
package app.adapter;

import app.callback.CharacteristicsCompat;
import app.callback.DeviceCompatApi28;
import app.callback.DeviceCompatBase;
import app.callback.HandlerParams;
import app.callback.NodeHolder;
import app.callback.SizedCache;
import app.callback.TaggedTask;

import actions.TaggedAction;

import animation.VectorSpec;

import barcode.LabeledValue;
import barcode.LinesEntry;
import barcode.PairEntry;
import barcode.RawEntry;
import barcode.RecordEntry;
import barcode.TextEntry;

import binder.BaseProxy;
import binder.ParcelHelper;

import client.RequestParams;
import client.ResultCallback;
import client.ServiceApi;
import client.ServiceClient;
import client.ServiceProxy;

import concurrent.ListenableFuture;

import creation.Creator;

import dash.DashSource;
import dash.IsoTimeParser;
import dash.ManifestLoadException;

import datasource.CountingSource;
import datasource.RequestException;
import datasource.SourceException;

import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfilesWrapper;

import events.LoadInfo;

import executors.ExecutorProvider;

import fragments.FragmentLink;
import fragments.ScreenFragment;

import functions.MappingFunction;

import futures.AsyncFunction;
import futures.FutureCallback;
import futures.Futures;

import http.UrlLoader;

import layout.ChildParams;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import loading.LoadableTask;
import loading.Loader;
import loading.LoaderCallback;
import loading.ParsingLoadable;
import loading.UnexpectedLoadException;

import manifest.Manifest;
import manifest.UtcTiming;

import media.ReleaseTask;

import parsing.MultiParser;

import prefs.ContextStore;

import processing.ProcessorInput;
import processing.ProcessorNode;

import provider.Provider;

import quirks.CaptureQuirk;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;

import records.Tuple7;

import remote.RemoteCall;

import retry.RetryAction;

import scanning.BarcodeSource;

import segments.SegmentEntry;

import surface.SurfaceOutput;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;

import util.Logger;
import util.TimeUtil;

import values.ValueTriple;

import workers.WorkAssembly;
import workers.WorkPart;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;

import androidx.camera.core.impl.B_2;
import androidx.camera.core.impl.U;
import androidx.compose.animation.core.S_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.E0_2;
import androidx.core.view.I0_2;
import androidx.core.view.v_2;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.mlkit_vision_barcode.E4_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.H2_2;
import com.google.android.gms.internal.mlkit_vision_barcode.H6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J3_2;
import com.google.android.gms.internal.mlkit_vision_barcode.Z5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.b5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.e1;
import com.google.android.gms.internal.mlkit_vision_barcode.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode.i3_2;
import com.google.android.gms.internal.mlkit_vision_barcode.j4_2;
import com.google.android.gms.internal.mlkit_vision_barcode.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.s4_2;
import com.google.android.gms.internal.mlkit_vision_barcode.t6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.z5;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class DelegatingAdapter
		implements RemoteCall, LoaderCallback, U, FutureCallback, Creator, AsyncFunction, LoaderFactory,
		AssetFetcherFactory, UriFetcherFactory, v_2, SuccessListener, FailureListener, CancelListener,
		BarcodeSource, FragmentLink, Provider, androidx.compose.animation.core.s_2, S_2 {
	// Selects which of the wrapped behaviours this instance provides.
	public final int kind;

	/**
	 * Set once by the constructors; its runtime type depends on kind, and each method casts it to
	 * what it expects, so a wrong pairing fails with ClassCastException.
	 */
	public final Object delegate;

	public DelegatingAdapter(WorkDatabase_Impl database) {
		this.kind = 0;
		this.delegate = database;
	}

	/**
	 * Each listed case returns at once, so none fall through. The default sits among the cases but
	 * matching is by value, so every kind not listed gets the DeviceQuirk lookup. Kind 22's latch
	 * starts at one, so the first onSuccess, onException or onCanceled releases it. Kind 25's
	 * insertion-ordered map backs addEntry, and kind 19's 16-entry cache is what createFactory's
	 * default branch hands to UrlLoader.
	 */
	public DelegatingAdapter(int kind) {
		this.kind = kind;
		switch (kind) {
			case 5:
				this.delegate = QuirkRegistry.INSTANCE.get(CaptureQuirk.class);
				return;
			case 19:
				this.delegate = new SizedCache(16);
				return;
			default:
				this.delegate = QuirkRegistry.INSTANCE.get(DeviceQuirk.class);
				return;
			case 22:
				this.delegate = new CountDownLatch(1);
				return;
			case 25:
				this.delegate = new LinkedHashMap<Long, SegmentEntry>();
				return;
			case 27:
				this.delegate = new MutableLiveData<Object>();
		}
	}

	public DelegatingAdapter(Context context) {
		this.kind = 14;
		this.delegate = new ContextStore(context, false);
	}

	/**
	 * Only params is kept; accept later writes it into the request parcel.
	 */
	public DelegatingAdapter(ServiceApi api, RequestParams params) {
		this.kind = 7;
		this.delegate = params;
	}

	public DelegatingAdapter(int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}

	/**
	 * Yields a kind 2 adapter around the camera's dynamic range profiles only on API 33 or higher
	 * and only when the characteristics report them; in every other case the shared FALLBACK
	 * object is returned.
	 */
	public static DelegatingAdapter fromCharacteristics(CharacteristicsCompat characteristics) {
		DelegatingAdapter adapter = null;
		final int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
			final DynamicRangeProfiles availableDynamicRangeProfiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
			if (availableDynamicRangeProfiles != null) {
				// This check repeats the enclosing API test, so here it always passes.
				l5_2.g(sdkInt >= Build.VERSION_CODES.TIRAMISU, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
				adapter = new DelegatingAdapter(2, new ProfilesWrapper(availableDynamicRangeProfiles));

			}
		}
		if (adapter == null) {
			return DynamicRangeDefaults.FALLBACK;
		}
		return adapter;
	}

	/**
	 * These accessors treat delegate as a decoded barcode of type H6_2. Scalar, string and array
	 * fields are returned as stored, while nested fields are copied into new value objects on each
	 * call.
	 */
	@Override
	public String getLabel() {
		return ((H6_2) this.delegate).c;
	}

	@Override
	public byte[] getData() {
		return ((H6_2) this.delegate).o;
	}

	@Override
	public Point[] getPoints() {
		return ((H6_2) this.delegate).e;
	}

	/**
	 * A missing nested field comes back as null rather than as an empty object, and the same holds
	 * for getRange, getDimensions, getRecord, getSummary, getDetails, getUrl, getName and
	 * getHeader.
	 */
	@Override
	public TextEntry getFrameSpec() {
		final J3_2 spec = ((H6_2) this.delegate).f;
		if (spec != null) {
			return new TextEntry(spec.a, spec.b, spec.c, spec.d);
		}
		return null;
	}

	@Override
	public PairEntry getRange() {
		final j4_2 range = ((H6_2) this.delegate).k;
		if (range != null) {
			return new PairEntry(range.a, range.b);
		}
		return null;
	}

	@Override
	public ValueTriple getDimensions() {
		final t6_2 dimensions = ((H6_2) this.delegate).i;
		if (dimensions != null) {
			return new ValueTriple(dimensions.a, dimensions.b, dimensions.c);
		}
		return null;
	}

	@Override
	public RecordEntry getRecord() {
		final i3_2 record = ((H6_2) this.delegate).n;
		if (record == null) {
			return null;
		}
		// Passes all fourteen fields, a through n, in declaration order, so the RecordEntry
		// constructor must take them in that order.
		return new RecordEntry(record.a, record.b, record.c, record.d, record.e, record.f, record.g, record.h, record.i, record.j, record.k, record.l, record.m, record.n);
	}

	@Override
	public Tuple7 getSummary() {
		final g2_2 summary = ((H6_2) this.delegate).l;
		if (summary == null) {
			return null;
		}
		final F1_2 first = summary.f;
		RawEntry secondEntry = null;
		// Only field h of each sub-entry is carried over, paired with 0. A null sub-entry stays
		// null in the resulting tuple rather than being skipped.
		final RawEntry firstEntry = (first == null) ? null : new RawEntry(first.h, 0);
		final F1_2 second = summary.g;
		if (second != null) {
			secondEntry = new RawEntry(second.h, 0);
		}
		return new Tuple7(summary.a, summary.b, summary.c, summary.d, summary.e, firstEntry, secondEntry);
	}

	@Override
	public String getDescription() {
		return ((H6_2) this.delegate).b;
	}

	/**
	 * Null arrays become empty lists and null elements inside them are skipped, so callers never
	 * see null lists or null list items, only a null tuple for the parts or for the whole result.
	 */
	@Override
	public Tuple7 getDetails() {
		final H2_2 details = ((H6_2) this.delegate).m;
		if (details == null) {
			return null;
		}
		final E4_2 parts = details.a;
		Tuple7 partsTuple;
		if (parts == null) {
			partsTuple = null;
		}
		else {
			partsTuple = new Tuple7(parts.a, parts.b, parts.c, parts.d, parts.e, parts.f, parts.g);
		}
		final b5_2[] values = details.d;
		final ArrayList<LabeledValue> valueList = new ArrayList<LabeledValue>();
		if (values != null) {
			for (int i = 0; i < values.length; ++i) {
				final b5_2 value = values[i];
				if (value != null) {
					// Passes b before a, the same order getName uses for the same type.
					valueList.add(new LabeledValue(value.b, value.a));
				}
			}
		}
		final J3_2[] texts = details.e;
		final ArrayList<TextEntry> textList = new ArrayList<TextEntry>();
		if (texts != null) {
			for (int i = 0; i < texts.length; ++i) {
				final J3_2 text = texts[i];
				if (text != null) {
					textList.add(new TextEntry(text.a, text.b, text.c, text.d));
				}
			}
		}
		final String[] strings = details.f;
		// Arrays.asList gives a fixed-size view over details.f, so add or remove on it throws and
		// array writes show through; the empty fallback is an ordinary mutable list.
		final List<String> stringList = (strings != null) ? Arrays.asList(strings) : new ArrayList<>();
		final e1[] lineGroups = details.g;
		final ArrayList<LinesEntry> lineList = new ArrayList<LinesEntry>();
		if (lineGroups != null) {
			for (int i = 0; i < lineGroups.length; ++i) {
				final e1 lineGroup = lineGroups[i];
				if (lineGroup != null) {
					lineList.add(new LinesEntry(lineGroup.a, lineGroup.b));
				}
			}
		}
		return new Tuple7(partsTuple, details.b, details.c, valueList, textList, stringList, lineList);
	}

	@Override
	public FlaggedPair getUrl() {
		final Z5_2 url = ((H6_2) this.delegate).j;
		if (url != null) {
			return new FlaggedPair(12, url.a, url.b, false);
		}
		return null;
	}

	@Override
	public LabeledValue getName() {
		final b5_2 name = ((H6_2) this.delegate).g;
		if (name != null) {
			return new LabeledValue(name.b, name.a);
		}
		return null;
	}

	@Override
	public KindedPair getHeader() {
		final z5 header = ((H6_2) this.delegate).h;
		if (header != null) {
			return new KindedPair(11, header.a, header.b);
		}
		return null;
	}

	/**
	 * Folds every corner point into running minimum and maximum x and y to get the axis-aligned
	 * box. For points (2,5), (8,1) and (4,9) the result is left 2, top 1, right 8, bottom 9. With
	 * no point array the result is null.
	 */
	@Override
	public Rect getBounds() {
		final H6_2 barcode = (H6_2) this.delegate;
		if (barcode.e != null) {
			int right = Integer.MIN_VALUE;
			int left = Integer.MAX_VALUE;
			int top = Integer.MAX_VALUE;
			int bottom = Integer.MIN_VALUE;
			int index = 0;
			while (true) {
				final Point[] points = barcode.e;
				if (index >= points.length) {
					break;
				}
				final Point point = points[index];
				left = Math.min(left, point.x);
				right = Math.max(right, point.x);
				top = Math.min(top, point.y);
				bottom = Math.max(bottom, point.y);
				++index;
			}
			return new Rect(left, top, right, bottom);
		}
		return null;
	}

	@Override
	public int getFormat() {
		return ((H6_2) this.delegate).a;
	}

	@Override
	public int getFlags() {
		return ((H6_2) this.delegate).d;
	}

	/**
	 * Used when delegate is an Image.Plane; these three calls forward directly, so buffer position
	 * and stride come straight from the plane.
	 */
	public ByteBuffer getBuffer() {
		return ((Image.Plane) this.delegate).getBuffer();
	}

	public int getPixelStride() {
		return ((Image.Plane) this.delegate).getPixelStride();
	}

	public int getRowStride() {
		return ((Image.Plane) this.delegate).getRowStride();
	}

	/**
	 * Only kind 24 appends its wrapped fragment; every other kind prints the plain object
	 * identity.
	 */
	@Override
	public String toString() {
		switch (this.kind) {
			case 24: {
				return super.toString() + "{fragment=" + (ScreenFragment) this.delegate + "}";
			}
			default:
				return super.toString();
		}

	}

	@Override
	public B_2 getConfig() {
		return (B_2) this.delegate;
	}

	/**
	 * The seven tuple slots map positionally onto the WorkAssembly constructor: four executor
	 * providers, then two work parts, then the last value. Reordering the tuple's contents breaks
	 * this cast sequence.
	 */
	@Override
	public Object createSnapshot() {
		final Tuple7 parts = (Tuple7) this.delegate;
		return new WorkAssembly((ExecutorProvider) parts.first, (ExecutorProvider) parts.second,
				(ExecutorProvider) parts.third, (ExecutorProvider) parts.fourth,
				(WorkPart) parts.fifth, (WorkPart) parts.sixth,
				(androidx.work.E_2) parts.seventh);
	}

	/**
	 * Acts on the wrapped CoordinatorLayout only when the incoming insets differ from the ones
	 * stored in field n, so repeated identical insets skip the relayout. The insets are always
	 * returned unchanged.
	 */
	@Override
	public I0_2 G(View view, I0_2 insets) {
		final E0_2 impl = insets.a;
		final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
		if (!Objects.equals(coordinatorLayout.n, insets)) {
			coordinatorLayout.n = insets;
			// Field o records whether d() of the insets is positive.
			final boolean hasTopInset = insets.d() > 0;
			coordinatorLayout.o = hasTopInset;
			// The layout draws only when o is set or it has a background; with neither it is
			// marked will-not-draw.
			coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
			if (!impl.r()) {
				final int childCount = coordinatorLayout.getChildCount();
				for (int index = 0; index < childCount; index++) {
					final View child = coordinatorLayout.getChildAt(index);
					if (child.getFitsSystemWindows() && ((ChildParams) child.getLayoutParams()).behavior != null
							&& impl.r()) {
						break;
					}
				}
			}
			coordinatorLayout.requestLayout();
		}
		return insets;
	}

	/**
	 * Keys each entry by its first time value, so entries with an empty times array are dropped. A
	 * later entry with an already-present start time is ignored, so the first one wins. The map
	 * keeps insertion order.
	 */
	public void addEntry(final SegmentEntry entry) {
		final Map<Long, SegmentEntry> map = (LinkedHashMap<Long, SegmentEntry>) this.delegate;
		final long[] times = entry.times;
		if (times.length > 0 && !map.containsKey(times[0])) {
			map.put(entry.times[0], entry);
		}
	}

	/**
	 * Forwards to the source with elapsed and duration only; the released flag is not passed on.
	 */
	@Override
	public void onLoadCanceled(final LoadableTask task, final long elapsedMs,
			final long durationMs, final boolean released) {
		final ParsingLoadable loadable = (ParsingLoadable) task;
		((DashSource) this.delegate).onManifestCanceled(loadable, elapsedMs, durationMs);
	}

	/**
	 * Builds load details from the counting data source's last URI, headers and byte count. It
	 * then chooses between no retry and a delayed retry by walking the exception's cause chain,
	 * and reports the error along with whether loading will stop.
	 */
	@Override
	public RetryAction onLoadError(final LoadableTask task, final long elapsedMs,
			final long durationMs, final IOException ex,
			final int errorCount) {
		final ParsingLoadable loadable = (ParsingLoadable) task;
		final DashSource source = (DashSource) this.delegate;
		final CountingSource dataSource = loadable.dataSource;
		final LoadInfo info = new LoadInfo(loadable.dataSpec, dataSource.lastUri, dataSource.lastHeaders,
				elapsedMs, durationMs, dataSource.bytesLoaded);
		final int type = loadable.type;
		source.errorPolicy.getClass();
		long retryDelayMs;
		// Starts with the exception itself and moves one cause deeper per pass; reaching null
		// means no cause in the chain matched.
		Throwable cause = ex;
		while (true) {
			if (cause == null) {
				// The delay grows 1000 ms per earlier error and is capped at 5000. Error count 1
				// gives 0 ms, 3 gives 2000, and 7 gives min(6000, 5000) = 5000.
				retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
				break;
			}
			if (cause instanceof ReleaseTask || cause instanceof FileNotFoundException
					|| cause instanceof RequestException || cause instanceof UnexpectedLoadException
					|| cause instanceof SourceException && ((SourceException) cause).reason == 2008) {
				// This sentinel is checked just below to pick DONT_RETRY instead of building a
				// timed retry.
				retryDelayMs = -9223372036854775807L;
				break;
			}
			cause = cause.getCause();
		}
		RetryAction action;
		if (retryDelayMs == -9223372036854775807L) {
			action = Loader.DONT_RETRY;
		}
		else {
			action = new RetryAction(0, false, retryDelayMs);
		}
		// Reported to the dispatcher as true exactly when no retry will follow.
		final boolean wasCanceled = !action.isRetry();
		source.dispatcher.loadError(info, type, ex, wasCanceled);
		return action;
	}

	/**
	 * Reports completion, then decides whether the new manifest replaces the current one. Once it
	 * is stored, the source either resolves its clock offset or processes the manifest right away.
	 */
	@Override
	public void onLoadCompleted(final LoadableTask task,
			final long elapsedMs, final long durationMs) {
		final ParsingLoadable loadable = (ParsingLoadable) task;
		final DashSource source = (DashSource) this.delegate;
		final CountingSource dataSource = loadable.dataSource;
		final LoadInfo info = new LoadInfo(loadable.dataSpec, dataSource.lastUri, dataSource.lastHeaders,
				elapsedMs, durationMs, dataSource.bytesLoaded);
		source.errorPolicy.getClass();
		source.dispatcher.loadCompleted(info, loadable.type);
		final Manifest newManifest = (Manifest) loadable.result;
		final Manifest oldManifest = source.manifest;
		int count;
		if (oldManifest == null) {
			count = 0;
		}
		else {
			count = oldManifest.periods.size();
		}
		// Requires the new manifest to have at least one period.
		final long newStartMs = newManifest.getPeriod(0).startMs;
		int removedCount;
		// Counts leading old periods that start before the new first period. With old starts 0, 10
		// and 20 ms and a new first start of 20, removedCount is 2. When there is no old manifest,
		// count is 0 and the loop never reads it.
		for (removedCount = 0; removedCount < count && source.manifest.getPeriod(removedCount).startMs < newStartMs; ++removedCount) {
		}
		checkManifest: {
			if (newManifest.dynamic) {
				// If more old periods would remain than the new manifest holds, it is treated as
				// out of sync and goes down the stale-retry path.
				if (count - removedCount > newManifest.periods.size()) {
					Logger.warn("DashMediaSource", "Loaded out of sync manifest");
				}
				else {
					final long expiredPublishTimeUs = source.expiredPublishTimeUs;
					// publishTimeMs times 1000 compares it in microseconds. An unset expiry or a
					// newer publish time accepts the manifest and resets the stale counter.
					if (expiredPublishTimeUs == -9223372036854775807L
							|| newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
						source.staleReloadAttempt = 0;
						break checkManifest;
					}
					Logger.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredPublishTimeUs);
				}
				// The counter is compared before it is incremented. The first stale load goes from
				// 0 to 1 and is reposted after 0 ms; the third goes to 3 and waits 2000 ms.
				if (source.staleReloadAttempt++ < source.errorPolicy.getMinRetryCount(loadable.type)) {
					final long delayMs = Math.min((source.staleReloadAttempt - 1) * 1000, 5000);
					source.handler.postDelayed(source.refreshRunnable, delayMs);
					return;
				}
				// Once retries reach the policy's minimum count, the stale manifest is never
				// applied and a fatal error is recorded.
				source.fatalError = new ManifestLoadException();
				return;
			}
		}
		source.manifest = newManifest;
		// Loading stays pending only if it already was and the new manifest is dynamic.
		source.loadPending = newManifest.dynamic & source.loadPending;
		source.loadStartMs = elapsedMs - durationMs;
		source.loadEndMs = elapsedMs;
		// Advances the period id offset by the number of old periods dropped from the front.
		source.periodIdOffset += removedCount;
		// The manifest URI is read and replaced under the source's lock. It changes only when this
		// load was for the current URI, becoming the manifest's own location or, if it has none, a
		// value derived from the data source's last URI.
		synchronized (source.lock) {
			if (loadable.dataSpec.uri.equals(source.manifestUri)) {
				final Uri location = source.manifest.location;
				source.manifestUri = location == null ? s4_2.a(loadable.dataSource.lastUri) : location;
			}
		}
		// Only a dynamic manifest with no clock offset yet triggers clock resolution. Every branch
		// below returns, so the final processManifest runs only for static manifests or once an
		// offset is known.
		final Manifest current = source.manifest;
		if (current.dynamic && source.clockOffsetMs == -9223372036854775807L) {
			final UtcTiming timing = current.utcTiming;
			if (timing != null) {
				final String scheme = timing.scheme;
				if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
					try {
						// Offset equals the parsed server time minus the load end. A parsed 50,000
						// with loadEndMs 49,800 gives 200.
						source.clockOffsetMs = TimeUtil.parseDateTime(timing.value) - source.loadEndMs;
						source.processManifest(true);
					}
					catch (final ReleaseTask e) {
						source.onUtcError(e);
					}
					return;
				}
				if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
					source.loadUtcTime(timing, new IsoTimeParser());
					return;
				}
				if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
					source.loadUtcTime(timing, new MultiParser(3));
					return;
				}
				if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
					source.loadNtpTime();
					return;
				}
				// An unrecognised scheme reports an error instead of processing the manifest.
				source.onUtcError(new IOException("Unsupported UTC timing scheme"));
				return;
			}
			else {
				// With no UTC timing element, the offset is taken from NTP.
				source.loadNtpTime();
				return;
			}
		}
		source.processManifest(true);
	}

	/**
	 * These four animation methods forward unchanged to the VectorSpec wrapped by a kind 29
	 * adapter.
	 */
	@Override
	public androidx.compose.animation.core.r_2 r(final long playTime,
			final androidx.compose.animation.core.r_2 first,
			final androidx.compose.animation.core.r_2 second,
			final androidx.compose.animation.core.r_2 third) {
		return ((VectorSpec) this.delegate).r(playTime, first, second, third);
	}

	/**
	 * Kind 29 wraps a VectorSpec built over a kind 28 adapter of the same vector, or over p_2(1)
	 * when vector is null. Every other kind reads vector, so it must be non-null, and stores one
	 * w_2 per element for get(index).
	 */
	public DelegatingAdapter(androidx.compose.animation.core.r_2 vector, int kind) {
		this.kind = kind;
		switch (kind) {
			case 29: {
				final androidx.compose.animation.core.s_2 animations = vector != null ? new DelegatingAdapter(vector, 28)
						: new androidx.camera.core.impl.p_2(1);
				this.delegate = new VectorSpec(animations);
				return;
			}
			default: {
				// b() gives the element count and a(index) each element, so the array has exactly
				// one spec per vector element.
				final int size = vector.b();
				final androidx.compose.animation.core.w_2[] specs = new androidx.compose.animation.core.w_2[size];
				for (int index = 0; index < size; index++) {
					specs[index] = new androidx.compose.animation.core.w_2(vector.a(index));
				}
				this.delegate = specs;
				return;
			}
		}
	}

	/**
	 * Sends params to the remote service in a single binder call whose reply goes to a
	 * ResultCallback bound to the given task source.
	 */
	@Override
	public void accept(final Object client, final Object source) {
		final RequestParams params = (RequestParams) this.delegate;
		final com.google.android.gms.common.internal.a_2 serviceClient = (ServiceClient) client;
		final TaskSource taskSource = (TaskSource) source;
		final ResultCallback callback = new ResultCallback(taskSource, 0);
		final BaseProxy proxy = (ServiceProxy) serviceClient.n();
		final Parcel parcel = Parcel.obtain();
		// The interface token, the callback binder and then the params must be written in the
		// order the receiving side reads them.
		parcel.writeInterfaceToken(proxy.descriptor);
		parcel.writeStrongBinder(callback);
		ParcelHelper.writeParcelable(parcel, params);
		// Uses transaction code 1 on the proxy obtained from the client's n().
		proxy.transact(parcel, 1);
	}

	/**
	 * A first attempt (retryCount 0) reports only the elapsed time and spec, while retries also
	 * report the data source's last URI, headers and byte count.
	 */
	@Override
	public void reportLoad(final LoadableTask task, final long elapsedMs,
			final long durationMs, final int retryCount) {
		final ParsingLoadable loadable = (ParsingLoadable) task;
		final DashSource source = (DashSource) this.delegate;
		final LoadInfo info;
		if (retryCount == 0) {
			info = new LoadInfo(elapsedMs, loadable.dataSpec);
		}
		else {
			final CountingSource dataSource = loadable.dataSource;
			info = new LoadInfo(loadable.dataSpec, dataSource.lastUri, dataSource.lastHeaders,
					elapsedMs, durationMs, dataSource.bytesLoaded);
		}
		source.dispatcher.loadStarted(info, loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
	}

	@Override
	public void x() {
		((VectorSpec) this.delegate).getClass();
	}

	/**
	 * This and onException release the kind 22 latch, so a thread waiting on it wakes whatever the
	 * task's outcome.
	 */
	@Override
	public void onCanceled() {
		((CountDownLatch) this.delegate).countDown();
	}

	@Override
	public void onException(final Exception ex) {
		((CountDownLatch) this.delegate).countDown();
	}

	/**
	 * Kind 12 ignores the value, kind 21 feeds a processor node, and any other kind releases the
	 * latch.
	 */
	@Override
	public void onSuccess(final Object value) {
		switch (this.kind) {
			case 12: {
				final Void result = (Void) value;
				return;
			}
			case 21: {
				final ProcessorInput input = (ProcessorInput) value;
				// Throws NullPointerException on a null input before the node is read.
				input.getClass();
				final ProcessorNode node = ((NodeHolder) this.delegate).node;
				// A node that is already released gets no work; the input is closed instead of
				// being executed.
				if (node.released.get()) {
					input.close();
					return;
				}
				node.execute(new TaggedAction(23, node, input), new TaggedTask(14, input));
				return;
			}
			// Counts the latch down, the same as the cancel and exception callbacks.
			default: {
				((CountDownLatch) this.delegate).countDown();

			}
		}
	}

	@Override
	public androidx.compose.animation.core.r_2 M(
			final androidx.compose.animation.core.r_2 first,
			final androidx.compose.animation.core.r_2 second,
			final androidx.compose.animation.core.r_2 third) {
		return ((VectorSpec) this.delegate).M(first, second, third);
	}

	@Override
	public androidx.compose.animation.core.r_2 N(final long playTime,
			final androidx.compose.animation.core.r_2 first,
			final androidx.compose.animation.core.r_2 second,
			final androidx.compose.animation.core.r_2 third) {
		return ((VectorSpec) this.delegate).N(playTime, first, second, third);
	}

	/*Open URI*/
	@Override
	public com.bumptech.glide.load.data.e_2 openUriFetcher(final Uri uri) {
		// Each call creates a new fetcher for the given URI over the wrapped content resolver.
		final ContentResolver contentResolver = (ContentResolver) this.delegate;
		return new com.bumptech.glide.load.data.a_2(contentResolver, uri, 1);
	}

	/*Open asset*/
	@Override
	public com.bumptech.glide.load.data.e_2 openAssetFetcher(final AssetManager assetManager, final String string) {

		// Uses the asset manager passed in, not delegate.
		return new com.bumptech.glide.load.data.j_2(assetManager, string, 0);
	}

	@Override
	public long I(final androidx.compose.animation.core.r_2 first,
			final androidx.compose.animation.core.r_2 second,
			final androidx.compose.animation.core.r_2 third) {
		return ((VectorSpec) this.delegate).I(first, second, third);
	}

	/**
	 * Indexes the array built by the non-29 constructor; an index outside the vector's size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public androidx.compose.animation.core.v_2 get(final int index) {
		return ((androidx.compose.animation.core.w_2[]) this.delegate)[index];
	}

	/**
	 * Kind 17 pairs the wrapped AssetManager with this adapter as the asset fetcher factory, and
	 * kind 18 passes this adapter as the URI fetcher factory. Every other kind expects the
	 * SizedCache from kind 19.
	 */
	@Override
	public ModelLoader createFactory(final LoaderRegistry registry) {
		switch (this.kind) {
			default: {
				return new UrlLoader((SizedCache) this.delegate);
			}
			case 17:
				return new AssetLoader(0,
						(AssetManager) this.delegate,
						this);
			case 18:
				return new UriLoader(this);
		}
	}

	/**
	 * Runs the mapping synchronously and wraps the result in an already-completed future; an
	 * exception from the mapping reaches the caller directly instead of failing the future.
	 */
	@Override
	public ListenableFuture apply(final Object input) {
		return Futures.immediate(((MappingFunction) this.delegate).apply(input));
	}

	public DelegatingAdapter(CameraDevice cameraDevice, Handler handler) {
		this.kind = 1;
		// On API 28 and above the handler is not used and a null device throws at once; below it,
		// the handler goes into HandlerParams.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			this.delegate = new DeviceCompatApi28(
					Objects.requireNonNull(cameraDevice),
					null);
		}
		else {
			this.delegate = new DeviceCompatBase(cameraDevice, new HandlerParams(handler));
		}
	}

	/**
	 * Kind 12 closes its SurfaceOutput, while any other kind only logs the failure under its tag.
	 */
	@Override
	public void onFailure(Throwable th) {
		try {
			switch (this.kind) {
				case 12:
					((SurfaceOutput) this.delegate).close();
					return;
				default:
					k0_2.h("SurfaceProcessorNode", "Downstream node failed to provide Surface.", th);
					return;
			}
		} catch (Throwable thrown) {
			// A throwable from close or logging is passed on unchanged and unchecked through
			// rethrow.
			throw rethrow(thrown);
		}
	}
}
