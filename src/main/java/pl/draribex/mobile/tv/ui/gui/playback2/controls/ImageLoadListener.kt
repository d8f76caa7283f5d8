/*
 * Glide listener for the controls' title image. A failed load blanks the image view, while a
 * successful load is left to Glide to display.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.databinding.PlaybackControlsFragmentBinding

/** Clears the title image when it fails to load. */
class ImageLoadListener(val binding: PlaybackControlsFragmentBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Clearing the drawable removes any image from an earlier title, so it does not stay on
        // screen.
        binding.titleImage.setImageDrawable(null)
        // True tells Glide the failure is handled, so Glide does not apply its own error handling
        // to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide set the loaded drawable on its target as usual.
        return false
    }
}
