/*
 * Trims the text, parses it as an ISO-8601 date-time with offset and returns epoch milliseconds.
 * Text that fails to parse becomes a ReleaseTask exception.
 */
package dash;

import java.time.DateTimeException;
import java.time.OffsetDateTime;

import media.ReleaseTask;

public class IsoTimeParser implements TimeParser {
	@Override
	public long parse(final String text) throws ReleaseTask {
		try {
			return OffsetDateTime.parse(text.trim()).toInstant().toEpochMilli();
		}
		catch (final DateTimeException e) {
			throw new ReleaseTask(e);
		}
	}
}
