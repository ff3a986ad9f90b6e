/*
 * Records whether an input was closed; closing again changes nothing.
 */
package processing;

public class ProcessorInput {
	private boolean closed;

	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}
}
