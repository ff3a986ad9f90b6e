/*
 * The first of set, setException or cancel wins under the object's monitor and wakes any thread
 * blocked in get. Later calls return false and change nothing. A cancel is stored as a
 * CancellationException, which get rethrows as is, while other errors come wrapped in
 * ExecutionException.
 */
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * The project's one future: completed once with a value, an error or a cancel, after which its
 * listeners run on their executors.
 */
public class ListenableFuture {
	private final List<Runnable> listeners = new ArrayList<>();
	private boolean done;
	private Object value;
	private Throwable error;

	public boolean set(Object result) {
		return complete(result, null);
	}

	public boolean setException(Throwable thrown) {
		return complete(null, thrown);
	}

	public boolean cancel() {
		return complete(null, new CancellationException());
	}

	public synchronized boolean isDone() {
		return done;
	}

	public synchronized boolean isCancelled() {
		return error instanceof CancellationException;
	}

	public synchronized Object get() throws InterruptedException, ExecutionException {
		// Loops so a spurious wakeup waits again until complete sets done.
		while (!done) {
			wait();
		}
		if (error instanceof CancellationException) {
			throw (CancellationException) error;
		}
		if (error != null) {
			throw new ExecutionException(error);
		}
		return value;
	}

	public void addListener(Runnable listener, Executor executor) {
		final Runnable call = () -> executor.execute(listener);
		synchronized (this) {
			if (!done) {
				listeners.add(call);
				return;
			}
		}
		// Already done: hands the listener to its executor right away, outside the lock.
		call.run();
	}

	private boolean complete(Object result, Throwable thrown) {
		synchronized (this) {
			if (done) {
				return false;
			}
			done = true;
			value = result;
			error = thrown;
			notifyAll();
		}
		// Runs outside the lock. With done set, later addListener calls skip the list and run at
		// once.
		for (Runnable listener : listeners) {
			listener.run();
		}
		listeners.clear();
		return true;
	}
}
