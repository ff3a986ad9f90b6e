/*
 * Downloads a URI's whole body through URLConnection. It remembers the last URI and response
 * headers and keeps a running byte total across loads.
 */
package datasource;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CountingSource {
	public Uri lastUri;
	public Map<String, List<String>> lastHeaders = Collections.emptyMap();
	public long bytesLoaded;

	public byte[] load(final Uri uri) throws IOException {
		final URLConnection connection = new URL(uri.toString()).openConnection();
		try (InputStream in = connection.getInputStream()) {
			final byte[] data = in.readAllBytes();
			// Updated only after a full read, so a failed load leaves the previous values in
			// place.
			lastUri = uri;
			lastHeaders = connection.getHeaderFields();
			bytesLoaded += data.length;
			return data;
		}
	}
}
