/*
 * Holds a type code and an array of lines, stored without copying.
 */
package barcode;

public class LinesEntry {
	public final int type;
	public final String[] lines;

	public LinesEntry(int type, String[] lines) {
		this.type = type;
		this.lines = lines;
	}
}
