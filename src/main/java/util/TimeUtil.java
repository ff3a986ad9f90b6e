package util;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

import media.ReleaseTask;

public class TimeUtil {
	/** Parses an xs:dateTime to epoch milliseconds; a time without a zone is taken as UTC. */
	public static long parseDateTime(final String value) throws ReleaseTask {
		try {
			final TemporalAccessor time = DateTimeFormatter.ISO_DATE_TIME.parse(value);
			final ZoneOffset offset = time.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(time) : ZoneOffset.UTC;
			return LocalDateTime.from(time).toInstant(offset).toEpochMilli();
		}
		catch (final DateTimeException e) {
			throw new ReleaseTask(e);
		}
	}
}
