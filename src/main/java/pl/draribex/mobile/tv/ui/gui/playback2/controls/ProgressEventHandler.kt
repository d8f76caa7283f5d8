/*
 * Passes each progress event from the playback view model straight to the fragment's
 * handleProgressEvent.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel

class ProgressEventHandler(val fragment: PlaybackControlsFragment) : (PlaybackViewModel.ProgressEvent) -> Unit {

    override fun invoke(p0: PlaybackViewModel.ProgressEvent) {
        fragment.handleProgressEvent(p0)
    }
}
