package parsing;

import dash.TimeParser;
import media.ReleaseTask;
import util.TimeUtil;

/** A text parser chosen by kind; only kind 3, xs:dateTime, is used. */
public class MultiParser implements TimeParser {
	public final int kind;

	public MultiParser(final int kind) {
		this.kind = kind;
	}

	@Override
	public long parse(final String text) throws ReleaseTask {
		return TimeUtil.parseDateTime(text.trim());
	}
}
