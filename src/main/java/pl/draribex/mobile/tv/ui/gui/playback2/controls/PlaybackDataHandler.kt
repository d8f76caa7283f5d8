/*
 * Passes each playback data value, null included, to the fragment's onPlaybackDataLoaded.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel

class PlaybackDataHandler(val fragment: PlaybackControlsFragment) : (PlaybackDataModel?) -> Unit {

    override fun invoke(it: PlaybackDataModel?) {
        fragment.onPlaybackDataLoaded(it)
    }
}
