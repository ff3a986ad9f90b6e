/*
 * Immutable holder of an integer type code and three strings, set once by the constructor.
 */
package barcode;

public class TextEntry {
	public final int type;
	public final String first;
	public final String second;
	public final String third;

	public TextEntry(int type, String first, String second, String third) {
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
