/*
 * Holds times passed as varargs; a call with no times gives an empty array.
 */
package segments;

public class SegmentEntry {
	public final long[] times;

	public SegmentEntry(long... times) {
		this.times = times;
	}
}
