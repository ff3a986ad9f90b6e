/*
 * Maps an untyped input to a ListenableFuture of the result.
 */
package futures;

import concurrent.ListenableFuture;

public interface AsyncFunction {
	ListenableFuture apply(Object o);
}
