package audio

import java.util.concurrent.ExecutorService

/** Bookkeeping of the audio track releases still pending. */
object AudioTrackRegistry {
    /** Guards [pendingReleaseCount] and [releaseExecutor]. */
    val releaseLock = Any()
    var pendingReleaseCount = 0
    /** Runs the releases; shut down and cleared when the last pending one ends. */
    var releaseExecutor: ExecutorService? = null
}
