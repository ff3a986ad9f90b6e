/*
 * Describes one load: the counting source that fetches it, a DataSpec holding its URI, a type code
 * and an untyped result. DashSource reads the source's last URI, headers and bytes when reporting
 * a cancel.
 */
package loading;

import android.net.Uri;

import datasource.CountingSource;

public class ParsingLoadable implements LoadableTask {
	public static class DataSpec {
		public final Uri uri;

		public DataSpec(final Uri uri) {
			this.uri = uri;
		}
	}

	public final CountingSource dataSource;
	public final DataSpec dataSpec;
	public final int type;
	public final Object result;

	public ParsingLoadable(final CountingSource dataSource, final DataSpec dataSpec, final int type,
			final Object result) {
		this.dataSource = dataSource;
		this.dataSpec = dataSpec;
		this.type = type;
		this.result = result;
	}
}
