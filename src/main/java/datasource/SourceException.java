/*
 * An IOException carrying an integer reason code, with no message or cause.
 */
package datasource;

import java.io.IOException;

public class SourceException extends IOException {
	public final int reason;

	public SourceException(final int reason) {
		this.reason = reason;
	}
}
