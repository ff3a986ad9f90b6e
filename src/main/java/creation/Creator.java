/*
 * Interface for objects that produce a snapshot as an untyped object.
 */
package creation;

public interface Creator {
	Object createSnapshot();
}
