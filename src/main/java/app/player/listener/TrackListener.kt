package app.player.listener

interface TrackListener2 {
    /**
     * Receives the whole list of selected tracks on each change.
     */
    fun onTracksSelected(selectedTracks: List<Int>)
}
