package futures

import concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * The futures' values, once all of them are done. A future that fails gives null, or fails the
 * list at once when all must succeed.
 */
class FutureList(futures: List<ListenableFuture>, allMustSucceed: Boolean, executor: Executor) : ListenableFuture() {
    init {
        val values = arrayOfNulls<Any?>(futures.size)
        val remaining = AtomicInteger(futures.size)
        futures.forEachIndexed { index, future ->
            future.addListener({
                try {
                    values[index] = future.get()
                } catch (e: Exception) {
                    if (allMustSucceed) setException(e)
                }
                if (remaining.decrementAndGet() == 0) set(values.toList())
            }, executor)
        }
    }
}
