/*
 * Turns ExoPlayer analytics callbacks for one session into tracking events. Playback-state, seek,
 * format, track and release callbacks all go through reportEvent, and reportError and finalize
 * build their events directly. Every event ends in storeEvent, which sends it under the session id
 * and remembers it as lastEvent. lastEvent is then read to drop repeated buffering, to skip an
 * idle state before anything was sent, and to decide whether release or finalization still needs a
 * closing event. Subtitle changes are found by comparing the previous track snapshot in
 * chosenFormats with each new one.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import events.EventType
import app.session.SessionConfig
import events.TrackingEvent
import app.tracking.TrackingManager
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import logging.Logger
import util.TimeUtils
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation

@Suppress("UNUSED_PARAMETER")
class ExoPlayerTracker(
    sessionConfig: SessionConfig,
    private val player: Player?,
    private val playerReleaseCallback: () -> Unit
) : AnalyticsListener {
    companion object {
        private val TAG: String = ExoPlayerTracker::class.java.simpleName
    }

    private val sessionId: String = sessionConfig.sessionId
    /**
     * Snapshot of every track in every group, each with its selection flag. Empty only before the
     * first onTracksChanged; after that call it always holds at least the placeholder or a vtt
     * entry.
     */
    private var chosenFormats = mutableListOf<ChosenFormat>()
    private var lastEvent: TrackingEvent? = null
    /**
     * Set when the tracker is built; elapsedSeconds counts from here.
     */
    private var playbackStartMs: Long = System.currentTimeMillis()
    private var isPlaying: Boolean = false
    /**
     * Latest video bitrate divided by 1000, shared by every later event as fallback metadata.
     */
    private var bitrate: Int? = null

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        // only playback state (4) and play-when-ready (5) changes are handled
        val eventTime: AnalyticsListener.EventTime = if (events.contains(4))
            events.getEventTime(4)
        else if (events.contains(5))
            events.getEventTime(5) else
            return
        // The current player state is read instead of the event payload, so one call covers both
        // kinds of change.
        handlePlaybackState(eventTime, player.playbackState, player.playWhenReady)
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // We only care about video tracks
        if (mediaLoadData.trackType != C.TRACK_TYPE_VIDEO) return
        // Integer division, e.g. 2_500_000 gives 2500 and 999 gives 0; a missing trackFormat yields 0, which
        // makes reportEvent send no bitrate.
        bitrate = (mediaLoadData.trackFormat?.bitrate ?: 0) / 1000
        reportEvent(EventType.VIDEO_TRACK_CHANGED, eventTime)
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        evaluation: DecoderReuseEvaluation?
    ) {
        // A missing language becomes "", which lets reportEvent fall back to the bitrate as
        // metadata.
        reportEvent(EventType.AUDIO_TRACK_CHANGED, eventTime, format.language ?: "")
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        if (chosenFormats.isEmpty()) {
            chosenFormats =
                buildChosenFormats(tracks) // obtain initial chosen formats
            // Disabled vtt placeholder, so content without subtitles still reports "-1" once at
            // start.
            val emptySubtitleFormat = Format.Builder().setSampleMimeType("text/vtt").setLanguage("").build()

            val chosenWithActualSubtitle =
                chosenFormats.filter { it.format.sampleMimeType == emptySubtitleFormat.sampleMimeType }
            // The placeholder has enabled = false, so if its sampleMimeType maps to a text track the initial
            // report is "-1".
            if (chosenWithActualSubtitle.isEmpty()) {
                // add a disabled placeholder subtitle format when no format matches it
                chosenFormats.add(ChosenFormat(emptySubtitleFormat, false, ""))
            }

            reportSubtitleTracks(chosenFormats, eventTime)
        } else {
            // mimic diff logic for finding differences between current formats and last obtained ones
            val tracksChosenFormats = buildChosenFormats(tracks)

            // Equality includes the enabled flag, so selecting a track shows up as a new entry.
            // For example, old (en, false) and new (en, true) gives newlyChosen = [(en, true)],
            // which is reported as "en".
            val newlyChosenFormats = tracksChosenFormats.filter { !chosenFormats.contains(it) }
            val forcedNewlyChosenFormats = newlyChosenFormats.toList()
            val removedFormats = chosenFormats.filter { !tracksChosenFormats.contains(it) }
            // This changes objects of the old snapshot only; that list is replaced below, so the
            // change affects just this report.
            removedFormats.forEach { it.enabled = false } // removed formats are treated as disabled tracks

            // Removed entries are reported only when nothing new appeared; deselecting a track
            // yields a new (en, false) entry, which is reported as "-1".
            val subtitlesToReport =
                if (forcedNewlyChosenFormats.size > 0) forcedNewlyChosenFormats
                else removedFormats

            reportSubtitleTracks(subtitlesToReport, eventTime)

            chosenFormats = tracksChosenFormats
        }
    }

    /**
     * Unselected tracks are included, so the diff can see a selection turning off.
     */
    private fun buildChosenFormats(tracks: Tracks): MutableList<ChosenFormat> {
        val localChosenFormats = mutableListOf<ChosenFormat>()
        tracks.groups.forEach { group ->
            for (i in 0 until group.length) {
                localChosenFormats.add(
                    ChosenFormat(
                        group.getTrackFormat(i), group.isTrackSelected(i), group.getTrackFormat(i).language
                    )
                )
            }
        }
        return localChosenFormats
    }

    private fun handlePlaybackState(
        eventTime: AnalyticsListener.EventTime,
        playbackState: Int,
        playWhenReady: Boolean
    ) {
        when (playbackState) {
            Player.STATE_READY -> {
                // PLAYING is sent on every ready-and-play change, even when already playing;
                // PAUSED needs an earlier play.
                if (playWhenReady) {
                    reportEvent(EventType.PLAYING, eventTime)
                } else if (isPlaying) {
                    reportEvent(EventType.PAUSED, eventTime)
                }
                isPlaying = playWhenReady
            }
            Player.STATE_BUFFERING -> {
                // Avoid reporting consecutive buffering events
                if (lastEvent?.eventType != EventType.BUFFERING)
                    reportEvent(EventType.BUFFERING, eventTime)
            }
            Player.STATE_ENDED -> reportEvent(EventType.COMPLETED, eventTime)
            Player.STATE_IDLE -> if (lastEvent != null) // ignore IDLE state before any event was reported
                reportEvent(EventType.STOPPED, eventTime)
        }
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        reportEvent(EventType.SEEKING, eventTime)
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // Avoids a second terminal event when the session already ended. The callback below runs
        // in every case.
        if (lastEvent?.eventType != EventType.STOPPED && lastEvent?.eventType != EventType.COMPLETED && lastEvent?.eventType != EventType.CLOSED)
            reportEvent(EventType.STOPPED, eventTime)
        playerReleaseCallback.invoke()
    }

    /**
     * Runs on garbage collection, which has no eventTime, so the media offset is taken from the
     * last event, or 0 if there is none.
     */
    protected fun finalize() {
        if (lastEvent?.eventType != EventType.STOPPED) {
            val closedEvent = TrackingEvent(
                EventType.CLOSED,
                elapsedSeconds(),
                lastEvent?.mediaOffsetSec ?: 0,
                bitrate.toString()
            )
            storeEvent(closedEvent)
        }
    }

    /**
     * Metadata precedence: a non-empty metaData wins, then a non-zero bitrate as text, then "".
     * For example, PLAYING with bitrate 2500 sends "2500". The bitrate default is read from the
     * field at each call.
     */
    private fun reportEvent(
        eventType: EventType,
        eventTime: AnalyticsListener.EventTime,
        metaData: String? = "",
        bitrate: Int? = this.bitrate ?: 0
    ) {
        Logger.log(TAG, "Add tracking event: ${eventType.name}")
        // Whole seconds, truncated; 12_345 ms gives 12.
        val mediaOffsetSec = TimeUtils.eventPositionMs(eventTime) / 1000
        val metaDataToAdd = if (!metaData.isNullOrEmpty()) metaData else
            if (bitrate != 0 && metaData.isNullOrEmpty()) bitrate.toString() else ""
        val event = TrackingEvent(
            eventType,
            elapsedSeconds(),
            mediaOffsetSec,
            metaDataToAdd
        )

        Logger.log(TAG, "Add tracking event: ${eventType.name} mediaOffsetSec: $mediaOffsetSec")

        storeEvent(event)
    }

    /**
     * Public entry point with no eventTime, so the position comes from the player itself, or 0
     * when there is no player.
     */
    fun reportError(errorCode: Int) {
        val mediaOffsetSec: Long =
            player?.let { TimeUtils.timelinePositionMs(it.currentTimeline, it.currentPosition) / 1000 } ?: 0
        val errorEvent = TrackingEvent(
            EventType.ERROR,
            elapsedSeconds(),
            mediaOffsetSec,
            errorCode.toString()
        )
        storeEvent(errorEvent)
    }

    private fun reportSubtitleTracks(
        chosenTracks: List<ChosenFormat>,
        eventTime: AnalyticsListener.EventTime
    ) {
        // Only text-type formats produce events, one SUBTITLE_TRACK_CHANGED for each such entry;
        // other types yield nothing.
        chosenTracks.mapNotNull { track ->
            when (com.google.android.exoplayer2.util.MimeTypes.getTrackType(track.format.sampleMimeType)) {
                C.TRACK_TYPE_TEXT -> {
                    // "-1" reports a disabled subtitle track
                    val subtitle = if (track.enabled)
                        (track.language ?: "") else "-1"

                    reportEvent(EventType.SUBTITLE_TRACK_CHANGED, eventTime, metaData = subtitle)
                }
                else -> null
            }
        }
    }

    /**
     * Whole seconds since construction, truncated; 2_999 ms gives 2.
     */
    private fun elapsedSeconds() = ((System.currentTimeMillis() - playbackStartMs) / 1000).toInt()

    /**
     * Single sink for all events. lastEvent is updated after sending, so checks made in the next
     * callback see this event.
     */
    private fun storeEvent(event: TrackingEvent) {
        TrackingManager.trackEvent(event, sessionId)
        lastEvent = event
    }

    /**
     * Value type for the track diff. Equality and hash cover format, enabled and language alike,
     * so toggling only the selection gives an unequal value.
     */
    internal class ChosenFormat(val format: Format, var enabled: Boolean, var language: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChosenFormat) return false
            if (this.format != other.format) return false
            if (this.enabled != other.enabled) return false
            if (this.language != other.language) return false
            return true
        }

        override fun hashCode(): Int {
            var result = format.hashCode()
            result = 31 * result + (if (enabled) 1 else 0)
            result = 31 * result + (language?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ChosenFormats(format=$format, isEnabled=$enabled, language=$language)"
        }
    }
}
