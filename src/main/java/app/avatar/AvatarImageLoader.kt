/*
 * Loads an avatar URL into an image view through Coil, showing the given placeholder while loading
 * and also setting it as the view's background when the load fails.
 */
package app.avatar

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import logging.Logger
import app.placeholder.AvatarPlaceholderDrawable
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.size.ViewSizeResolver

class AvatarImageLoader : PlaceholderLoaderBase() {
    fun load(
        view: AppCompatImageView,
        avatarPlaceholder: AvatarPlaceholderDrawable,
        avatarUrl: String?,
    ) {
        val request = ImageRequest.Builder(view.context)
            .data(if (TextUtils.isEmpty(avatarUrl)) null else avatarUrl)
            .target(view)
            .size(ViewSizeResolver(view))
            .crossfade(true)
            .placeholder(avatarPlaceholder)
            .listener(PlaceholderListener(view, avatarPlaceholder))
            .build()

        // enqueue loads asynchronously; the returned handle is not kept, so nothing here can
        // cancel the load.
        Coil.imageLoader(view.context).enqueue(request)
    }

    // Puts the placeholder behind the view when the image cannot be loaded.
    private class PlaceholderListener(
        val view: AppCompatImageView,
        val placeholder: AvatarPlaceholderDrawable,
    ) : ImageRequest.Listener {
        override fun onError(
            request: ImageRequest,
            result: ErrorResult
        ) {
            super.onError(request, result)
            Logger.log(result.throwable)
            // The placeholder is set as the background so it still shows behind the view after an
            // error.
            view.background = placeholder
        }
    }
}
