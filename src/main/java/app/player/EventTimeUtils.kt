package app.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener

object EventTimeUtils {
    /**
     * The playback position of the event in milliseconds, or null when the player had none.
     */
    fun mediaOffsetMs(eventTime: AnalyticsListener.EventTime): Long? =
        eventTime.eventPlaybackPositionMs.takeIf { it != C.TIME_UNSET }
}
