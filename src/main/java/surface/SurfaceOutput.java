/*
 * A closable output; the tests close it when a downstream node fails.
 */
package surface;

public interface SurfaceOutput {
	void close();
}
