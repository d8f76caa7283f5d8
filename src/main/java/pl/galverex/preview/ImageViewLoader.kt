/*
 * Loads a Uri into an ImageView with Coil only once the view has a valid layout size.
 * loadImageSafely shows a placeholder for a null or empty Uri; otherwise it loads at once if the
 * view is laid out, or waits for the next layout. Either way, postLoad cancels the current request
 * and posts loadImage, which turns on the shimmer or a spinner placeholder and enqueues the
 * request. ImageLoadListener turns the shimmer off when the request ends and shows the placeholder
 * on error.
 */
package pl.galverex.preview

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.dispose
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.size.ViewSizeResolver
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import logging.Logger
import com.google.android.material.color.MaterialColors
import catalog.util.buildScaledUrl

private fun ImageView.applyPlaceholder(drawable: Drawable?) {
    // The tint is applied only to the default placeholder; a drawable passed in by the caller is
    // set as is.
    val placeHolder = drawable ?: ResourcesCompat.getDrawable(resources, R.drawable.ic_image_placeholder, null)
        ?.apply { setTint(MaterialColors.getColor(this@applyPlaceholder, R.attr.colorOnSurfaceVariant)) }
    setImageDrawable(placeHolder)
    scaleType = ImageView.ScaleType.CENTER
}

private fun <T : ImageView> T.postLoad(
    imageUri: Uri,
    tryUseShimmer: Boolean,
    errorDrawable: Drawable?,
    scaleType: ImageView.ScaleType
) {
    dispose()
    // Posting defers the request to the view's message queue, so it runs after the current layout
    // pass.
    post { loadImage(imageUri, this@postLoad, tryUseShimmer, scaleType, errorDrawable) }
}

private fun loadImage(
    imageUri: Uri,
    view: ImageView,
    tryUseShimmer: Boolean,
    scaleType: ImageView.ScaleType,
    errorDrawable: Drawable?
) {
    val pictureUrl = imageUri.buildScaledUrl(view)
    // Shimmer is used only when it is requested and the view is a ShimmerImageView; otherwise a
    // spinner placeholder is set on the request.
    val disableShimmer = !tryUseShimmer || view !is ShimmerImageView
    Logger.debug("Adapter-URI - $pictureUrl")
    if (!disableShimmer) {
        view.setShimmerLoading(true)
    }
    val request = ImageRequest.Builder(view.context)
        .data(pictureUrl)
        .target(view)
        .size(ViewSizeResolver(view))
        .crossfade(true)
        .apply {
            if (disableShimmer) placeholder(SpinnerDrawableFactory.createSpinnerDrawable(view.context))
        }
        .apply {
            // Sets the view's scale type as a side effect while building; it is not a request
            // option.
            view.scaleType = scaleType
        }
        .scale(Scale.FIT)
        .listener(ImageLoadListener(!disableShimmer, view, errorDrawable))
        .build()
    view.context.imageLoader.enqueue(request)
}

private fun <T : ImageView> T.setShimmerLoading(loading: Boolean) {
    (this as? ShimmerImageView)?.let {
        it.loading = loading
    }
}

fun <T : ImageView> T.loadImageSafely(
    imageUri: Uri?,
    errorDrawable: Drawable? = null,
    tryUseShimmer: Boolean = true,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER
) {
    Logger.debug("Adapter-URI: $imageUri $isLaidOut $isInLayout")
    clearColorFilter()
    // Uri.EMPTY is treated the same as null.
    if (imageUri == null || imageUri == Uri.EMPTY) {
        dispose()
        setShimmerLoading(false)
        applyPlaceholder(errorDrawable)
    } else if (isLaidOut && !isLayoutRequested) {
        postLoad(imageUri, tryUseShimmer, errorDrawable, scaleType)
    } else {
        doOnLayout { postLoad(imageUri, tryUseShimmer, errorDrawable, scaleType) }
    }
}

// A missing shimmer flag counts as enabled
fun loadShimmerImage(
    view: ShimmerImageView,
    imageUri: Uri?,
    tryUseShimmer: Boolean?,
    errorDrawable: Drawable?,
    scaleType: ImageView.ScaleType
) {
    view.loadImageSafely(imageUri, errorDrawable, tryUseShimmer ?: true, scaleType)
}

fun ShimmerImageView.loadShimmerImageNonNull(
    imageUri: Uri?,
    tryUseShimmer: Boolean = true,
    errorDrawable: Drawable? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER
) {
    loadShimmerImage(this, imageUri, tryUseShimmer, errorDrawable, scaleType)
}

/**
 * Resets loading only when loadImage turned it on. On error it also replaces the image with the
 * placeholder.
 */
private class ImageLoadListener(
    private val useShimmer: Boolean,
    private val view: ImageView,
    private val errorDrawable: Drawable?
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
        if (useShimmer) {
            view.setShimmerLoading(false)
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        if (useShimmer) {
            view.setShimmerLoading(false)
        }
        view.applyPlaceholder(errorDrawable)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        if (useShimmer) {
            view.setShimmerLoading(false)
        }
    }
}
