/*
 * Forwards each controls level it receives to the fragment's applyControlsLevel.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

class EjectionLevelHandler(val fragment: PlaybackControlsFragment) : (EjectionLevel) -> Unit {

    override fun invoke(it: EjectionLevel) {
        fragment.applyControlsLevel(it)
    }
}
