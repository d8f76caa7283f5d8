/*
 * Lambda-friendly callback that receives the selected tracks as a list of integers.
 */
package app.player.listener

fun interface TrackListener {
    fun onTracksSelected(selectedTracks: List<Int>)
}
