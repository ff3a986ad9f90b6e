package futures

import concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object HeightMode {
    /** A future that follows the given one; cancelling it leaves the given one alone. */
    fun nonCancelling(future: ListenableFuture): ListenableFuture {
        val wrapper = ListenableFuture()
        future.addListener({
            if (future.isCancelled) {
                wrapper.cancel()
            } else {
                try {
                    wrapper.set(future.get())
                } catch (e: ExecutionException) {
                    wrapper.setException(e.cause)
                }
            }
        }, Executor(Runnable::run))
        return wrapper
    }
}
