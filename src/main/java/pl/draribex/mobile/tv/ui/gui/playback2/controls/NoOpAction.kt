/*
 * A no-argument action whose invoke does nothing, fit for use as a default callback.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
