/*
 * Immutable record of one load for event reporting: the requested spec, the answering URI and
 * headers, the timings and the bytes loaded.
 */
package events;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import loading.ParsingLoadable;

public class LoadInfo {
	public final ParsingLoadable.DataSpec dataSpec;
	public final Uri uri;
	public final Map<String, List<String>> responseHeaders;
	public final long elapsedMs;
	public final long durationMs;
	public final long bytesLoaded;

	public LoadInfo(final ParsingLoadable.DataSpec dataSpec, final Uri uri,
			final Map<String, List<String>> responseHeaders, final long elapsedMs, final long durationMs,
			final long bytesLoaded) {
		this.dataSpec = dataSpec;
		this.uri = uri;
		this.responseHeaders = responseHeaders;
		this.elapsedMs = elapsedMs;
		this.durationMs = durationMs;
		this.bytesLoaded = bytesLoaded;
	}

	/**
	 * Short form: takes the URI from the spec and uses no headers, zero duration and zero bytes.
	 */
	public LoadInfo(final long elapsedMs, final ParsingLoadable.DataSpec dataSpec) {
		this(dataSpec, dataSpec.uri, Collections.emptyMap(), elapsedMs, 0, 0);
	}
}
