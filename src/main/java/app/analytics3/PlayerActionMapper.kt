/*
 * Translates the app's PlaybackEvent values into the Gemius stream SDK's Player.EventType, pairing
 * each listed event with the SDK type of the same name so playback can be reported through that
 * library.
 */
package app.analytics3

import app.analytics2.PlaybackEvent
import com.gemius.sdk.stream.Player

object PlayerActionMapper {
    /**
     * The else branch returns null for any PlaybackEvent not listed here, so a caller gets no
     * event type to report for it.
     */
    fun toEventType(playerAction: PlaybackEvent): Player.EventType? {
        return when (playerAction) {
            PlaybackEvent.PLAY -> Player.EventType.PLAY

            PlaybackEvent.PAUSE -> Player.EventType.PAUSE

            PlaybackEvent.STOP -> Player.EventType.STOP

            PlaybackEvent.CLOSE -> Player.EventType.CLOSE

            PlaybackEvent.BUFFER -> Player.EventType.BUFFER

            PlaybackEvent.BREAK -> Player.EventType.BREAK

            PlaybackEvent.SEEK -> Player.EventType.SEEK

            PlaybackEvent.COMPLETE -> Player.EventType.COMPLETE

            PlaybackEvent.SKIP -> Player.EventType.SKIP

            PlaybackEvent.NEXT -> Player.EventType.NEXT

            PlaybackEvent.PREV -> Player.EventType.PREV

            PlaybackEvent.CHANGE_VOL -> Player.EventType.CHANGE_VOL

            PlaybackEvent.CHANGE_QUAL -> Player.EventType.CHANGE_QUAL

            PlaybackEvent.CHANGE_RES -> Player.EventType.CHANGE_RES

            else -> null
        }
    }
}
