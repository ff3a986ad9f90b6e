/*
 * Runs actions on an injected executor and keeps one current input and a shared released flag. If
 * the executor rejects an action, execute runs the fallback on the calling thread. Any other
 * exception from the executor still propagates.
 */
package processing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessorNode {
	public final AtomicBoolean released = new AtomicBoolean();
	private final Executor executor;
	private ProcessorInput input;

	public ProcessorNode(Executor executor) {
		this.executor = executor;
	}

	// Runs fallback here when the executor refuses action.
	public void execute(Runnable action, Runnable fallback) {
		try {
			executor.execute(action);
		} catch (RejectedExecutionException e) {
			fallback.run();
		}
	}

	public void setInput(ProcessorInput input) {
		this.input = input;
	}

	public ProcessorInput getInput() {
		return input;
	}
}
