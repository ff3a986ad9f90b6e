/*
 * A marker interface with no methods; implementers gain only the type.
 */
package fragments;

public interface FragmentLink {
}
