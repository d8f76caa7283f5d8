/*
 * Player lifecycle, control and quality-change events, plus error and keep-alive.
 */
package app.analytics2

enum class PlaybackEvent {
    START, PLAY, PAUSE, STOP, CLOSE, BUFFER, BREAK, SEEK, COMPLETE, SKIP, NEXT, PREV, CHANGE_VOL, CHANGE_QUAL, CHANGE_RES, ERROR, KEEP_ALIVE
}
