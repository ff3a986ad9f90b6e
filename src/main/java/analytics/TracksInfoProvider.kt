package analytics

import androidx.media3.exoplayer.A_2
import com.google.common.collect.ImmutableList
import common.Period
import source.Format

/** The player's queued media formats, the one selected and the timeline they belong to. */
class TracksInfoProvider {
    var queue: Any? = null
    var headFormat: Any? = null
    var currentFormat: Any? = null
    var selectedFormat: Any? = null
    val period: Any? = Period()
    var timeline: Any? = null

    fun refresh(timeline: Any?) {
        this.timeline = timeline
    }

    companion object {
        /** The format queued at the player's current position, or [headFormat] past the queue. */
        fun create(player: Any, queue: ImmutableList<Format>, headFormat: Format?, period: Period?): Any? =
            queue.getOrNull((player as A_2).currentIndex) ?: headFormat
    }
}
