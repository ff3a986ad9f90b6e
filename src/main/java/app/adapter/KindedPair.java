/*
 * Immutable holder of a kind code and two strings, set once in the constructor.
 */
package app.adapter;

public class KindedPair {
	public final int kind;
	public final String first;
	public final String second;

	public KindedPair(int kind, String first, String second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
