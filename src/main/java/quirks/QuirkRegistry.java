/*
 * Finds quirk objects by type in a fixed list and returns the first match. INSTANCE holds one
 * CaptureQuirk and one DeviceQuirk, so repeated lookups return the same object.
 */
package quirks;

import java.util.Arrays;
import java.util.List;

public class QuirkRegistry {
	public static final QuirkRegistry INSTANCE = new QuirkRegistry(Arrays.asList(new CaptureQuirk() {
	}, new DeviceQuirk() {
	}));

	private final List<Object> quirks;

	public QuirkRegistry(List<Object> quirks) {
		this.quirks = quirks;
	}

	// The first registered quirk of the type, or null.
	public Object get(Class<?> type) {
		for (final Object quirk : quirks) {
			if (type.isInstance(quirk)) {
				return quirk;
			}
		}
		return null;
	}
}
