package dash;

import java.io.IOException;

/** Parses a loaded server time to epoch milliseconds. */
public interface TimeParser {
	long parse(String text) throws IOException;
}
