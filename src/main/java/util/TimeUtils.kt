package util

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * Media positions for the playback tracking. In a live window the position is counted from the
 * window's start time, so it grows with the stream; otherwise it is the plain position.
 */
object TimeUtils {

    fun eventPositionMs(eventTime: AnalyticsListener.EventTime): Long =
        timelinePositionMs(eventTime.currentTimeline, eventTime.currentPlaybackPositionMs)

    fun timelinePositionMs(timeline: Timeline, positionMs: Long): Long {
        if (timeline.isEmpty) return positionMs
        val window = timeline.getWindow(0, Timeline.Window())
        // C.TIME_UNSET is negative; such windows have no wall-clock start.
        return if (window.windowStartTimeMs > 0) window.windowStartTimeMs + positionMs else positionMs
    }
}
