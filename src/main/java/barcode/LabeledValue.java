/*
 * Immutable pair of a text label and an integer type code.
 */
package barcode;

public class LabeledValue {
	public final String label;
	public final int type;

	public LabeledValue(String label, int type) {
		this.label = label;
		this.type = type;
	}
}
