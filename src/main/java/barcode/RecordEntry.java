package barcode;

public class RecordEntry {
	// The record's fourteen text fields, in the scanner's order.
	public final String[] values;

	public RecordEntry(String... values) {
		this.values = values;
	}
}
