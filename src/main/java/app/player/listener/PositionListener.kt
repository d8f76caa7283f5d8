package app.player.listener

interface PositionListener2 {
    /**
     * Position is reported in milliseconds.
     */
    fun onPositionChanged(millis: Long)
}
