/*
 * Maps one untyped object to another through apply.
 */
package functions;

public interface MappingFunction {
	Object apply(Object o);
}
