package futures;

import concurrent.ListenableFuture;

public class Futures {
	// A future that is already done with the value.
	public static ListenableFuture immediate(Object value) {
		final ListenableFuture future = new ListenableFuture();
		future.set(value);
		return future;
	}
}
