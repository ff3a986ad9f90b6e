package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import jobs.Job

/** Kind 12 (the only one used): runs [job] and completes [completer] with its result or failure. */
class PairRunnable(val kind: Int, private val job: Job?, private val completer: CallbackToFutureAdapter.Completer<Any?>?) : Runnable {
    override fun run() {
        val completer = completer!!
        try {
            completer.set(job!!.call())
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
