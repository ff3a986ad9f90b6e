/*
 * Immutable holder of a kind code, two strings and a boolean flag, all set once by the
 * constructor.
 */
package app.adapter;

public class FlaggedPair {
	public final int kind;
	public final String first;
	public final String second;
	public final boolean flag;

	public FlaggedPair(int kind, String first, String second, boolean flag) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.flag = flag;
	}
}
