/*
 * A Boolean callback whose invoke ignores its argument and returns at once.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {}
}
