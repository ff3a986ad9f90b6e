/*
 * Holds a UTC timing scheme and its value as two immutable strings.
 */
package manifest;

public class UtcTiming {
	public final String scheme;
	public final String value;

	public UtcTiming(final String scheme, final String value) {
		this.scheme = scheme;
		this.value = value;
	}
}
