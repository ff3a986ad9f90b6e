/*
 * Immutable pair of two integers, named first and second.
 */
package barcode;

public class PairEntry {
	public final int first;
	public final int second;

	public PairEntry(int first, int second) {
		this.first = first;
		this.second = second;
	}
}
