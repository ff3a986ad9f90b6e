package tasks

import androidx.concurrent.futures.k_2
import jobs.Job

/** Kind 12 (the only one used): runs [job] and completes [completer] with its result or failure. */
class PairRunnable(val kind: Int, private val job: Job?, private val completer: k_2<Any?>?) : Runnable {
    override fun run() {
        val completer = completer!!
        try {
            completer.a(job!!.call())
        } catch (e: Exception) {
            completer.b(e)
        }
    }
}
