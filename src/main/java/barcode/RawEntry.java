/*
 * Immutable holder of a text value and its integer kind.
 */
package barcode;

public class RawEntry {
	public final String text;
	public final int kind;

	public RawEntry(String text, int kind) {
		this.text = text;
		this.kind = kind;
	}
}
