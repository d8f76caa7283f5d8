/*
 * A bitmap callback that ignores the bitmap it receives.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import android.graphics.Bitmap

object BitmapConsumer : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {}
}
