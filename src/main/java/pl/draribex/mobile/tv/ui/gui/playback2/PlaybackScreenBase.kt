/*
 * An empty abstract parent that adds nothing to BaseFragment.
 */
package pl.draribex.mobile.tv.ui.gui.playback2

import pl.draribex.mobile.tv.ui.BaseFragment

abstract class PlaybackScreenBase : BaseFragment() {

}
