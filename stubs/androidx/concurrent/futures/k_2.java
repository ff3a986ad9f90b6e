// Stand-in for the futures library's completer, which settles its one future.
package androidx.concurrent.futures;

import concurrent.ListenableFuture;

public class k_2<T> {
	public final ListenableFuture future = new ListenableFuture();

	public boolean a(final T value) {
		return future.set(value);
	}

	public boolean b(final Throwable t) {
		return future.setException(t);
	}
}
