/*
 * An IOException that only wraps a cause; TimeUtil throws it for unparsable dates.
 */
package media;

import java.io.IOException;

public class ReleaseTask extends IOException {
	public ReleaseTask(final Throwable cause) {
		super(cause);
	}
}
