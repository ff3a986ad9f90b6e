/*
 * Holds three doubles in a fixed order, unnamed and immutable after construction.
 */
package values;

public class ValueTriple {
	public final double first;
	public final double second;
	public final double third;

	public ValueTriple(double first, double second, double third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
