/*
 * Data binding adapters that load images into ImageViews with Coil, plus helpers for badges,
 * rating views and rating icons. setImageUrl hands its arguments to the public loadImageChecked,
 * which fills in the shimmer default. The private loadImageChecked then picks one path. A missing
 * URI either clears the image or shows a placeholder. Otherwise the image loads now or after the
 * next layout. loadImage cancels the view's earlier request, posts the work, and enqueues a
 * request whose listener turns off the shimmer and shows the error placeholder when loading fails.
 */
package pl.draribex.mobile.tv.utils.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import app.avatar.AvatarImageLoader
import app.placeholder.AvatarPlaceholderDrawable
import logging.Logger
import app.model.Advisor
import app.res.DrawableRes
import app.utils.normalizeUrl
import catalog.util.buildScaledUrl
import catalog.util.runOnNextLayout
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.size.ViewSizeResolver
import coil.util.CoilUtils
import coil.transform.Transformation
import pl.draribex.mobile.tv.ui.gui.view.ShimmerImageView
import pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView
import pl.draribex.mobile.tv.utils.ProgressDrawableFactory
import pl.galverex.androidtv.catalog.AttrRes
import pl.galverex.androidtv.catalog.CatalogResources

private fun setImageOrPlaceholder(
    view: ImageView,
    placeholderDrawable: Drawable?,
) {
    var drawable = placeholderDrawable
    // With no drawable supplied, the catalog placeholder icon is used, tinted with the theme's
    // colorOnSurfaceVariant.
    if (drawable == null) {
        drawable = androidx.core.content.res.ResourcesCompat.getDrawable(view.resources, CatalogResources.ic_image_placeholder, null)?.apply {
            setTint(com.google.android.material.color.MaterialColors.getColor(view, AttrRes.colorOnSurfaceVariant))
        }
    }
    view.setImageDrawable(drawable)
    // CENTER shows the placeholder icon at its own size instead of scaling it to the view.
    view.scaleType = ImageView.ScaleType.CENTER
}

private fun <T : ImageView> T.loadImage(
    rawUri: Uri,
    tryUseShimmer: Boolean,
    errorDrawable: Drawable?,
    scaleType: ScaleType,
    originalPictureSize: Boolean,
    transformations: List<Transformation>?,
) {
    // Cancels any request still targeting this view, so an older result cannot replace the new
    // image.
    CoilUtils.dispose(this)
    // The work is posted and runs after the current message, so it reads the view's state at that
    // later point.
    post {
        val url = rawUri.buildScaledUrl(this)
        // Shimmer is used only when asked for and when the view is a ShimmerImageView; otherwise a
        // progress drawable stands in.
        val useShimmer = tryUseShimmer && this is ShimmerImageView
        Logger.debug("Adapter-URI - $url")
        if (useShimmer) {
            setLoadingState(true)
        }
        context.imageLoader.enqueue(
            ImageRequest
                .Builder(context)
                .data(url)
                .target(this)
                .size(ViewSizeResolver(this))
                .allowHardware(true)
                .apply {
                    // The progress placeholder is added only without shimmer, so the view never
                    // shows two loading indicators at once.
                    if (useShimmer.not()) {
                        placeholder(ProgressDrawableFactory.createProgressDrawable(this@loadImage.context))
                    }
                    transformations?.let {
                        transformations(it)
                    }
                }
                .apply {
                    // The view's scale type is set while the request is built, before any result
                    // arrives.
                    this@loadImage.scaleType = scaleType
                }.scale(Scale.FIT)
                .listener(
                    object : ImageRequest.Listener {
                        // Shimmer has to be switched off on cancel, on error and on success, or it
                        // keeps running.
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                            if (useShimmer) {
                                this@loadImage.setLoadingState(false)
                            }
                        }

                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult,
                        ) {
                            super.onError(request, result)
                            if (useShimmer) {
                                this@loadImage.setLoadingState(false)
                            }
                            setImageOrPlaceholder(this@loadImage, errorDrawable)
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                            if (useShimmer) {
                                this@loadImage.setLoadingState(false)
                            }
                        }
                    },
                )
                .build(),
        )
    }
}

/**
 * Does nothing on a plain ImageView.
 */
private fun <T : ImageView> T.setLoadingState(isLoading: Boolean) {
    (this as? ShimmerImageView)?.loading = isLoading
}

private fun <T : ImageView> T.loadImageChecked(
    rawUri: Uri?,
    errorDrawable: Drawable?,
    tryUseShimmer: Boolean,
    scaleType: ScaleType,
    originalPictureSize: Boolean,
    transformations: List<Transformation>?,
    postponeLoad: Boolean?,
) {
    // These two values are read only for the debug log.
    val laidOut = isLaidOut
    val inLayout = isInLayout
    Logger.debug("Adapter-URI: $rawUri $laidOut $inLayout")
    // Clears any color filter on the view before a new image or placeholder is shown.
    clearColorFilter()
    // A null URI with postponeLoad true clears the image through a posted request instead of
    // showing the placeholder.
    if (rawUri == null && postponeLoad == true) {
        post {
            clearImage()
        }
    } else if (rawUri == null || rawUri == Uri.EMPTY) {
        CoilUtils.dispose(this)
        setImageOrPlaceholder(this, errorDrawable)
    } else {
        // The load is deferred when postponeLoad is null or true and the view has not been laid
        // out or has a layout pending. For example, a freshly inflated view with postponeLoad null
        // has isLaidOut false, so it loads only after its first layout.
        if (postponeLoad != false && (!isLaidOut || isLayoutRequested)) {
            runOnNextLayout {
                loadImage(rawUri, tryUseShimmer, errorDrawable, scaleType, originalPictureSize, transformations)
            }
        } else {
            loadImage(rawUri, tryUseShimmer, errorDrawable, scaleType, originalPictureSize, transformations)
        }
    }
}

private fun <T : ImageView> T.clearImage() = run {
    context.imageLoader.enqueue(
        ImageRequest
            .Builder(context)
            .data("")
            .target(this)
            .build(),
    )
}

/**
 * A null tryUseShimmer becomes true, so shimmer is used by default.
 */
fun loadImageChecked(
    view: ImageView,
    uri: Uri?,
    tryUseShimmer: Boolean?,
    placeholder: Drawable?,
    scaleType: ScaleType,
    originalPictureSize: Boolean,
    transformations: List<Transformation>?,
    postponeLoad: Boolean?,
) {
    view.loadImageChecked(
        rawUri = uri,
        tryUseShimmer = tryUseShimmer ?: true,
        errorDrawable = placeholder,
        scaleType = scaleType,
        originalPictureSize = originalPictureSize,
        transformations = transformations,
        postponeLoad = postponeLoad,
    )
}

@BindingAdapter(
    value = [
        "at_img_url",
        "at_shimmer",
        "at_placeholder",
        "at_scaletype_fit",
        "at_original_picture_size",
        "at_transformations",
        "at_postpone_load_until_measured",
    ],
    requireAll = false,
)
/**
 * When called from Kotlin, originalPictureSize follows the scale type: CENTER_CROP gives true, and
 * any other type gives false. postponeLoad defaults to false, so the image loads at once.
 */
fun ImageView.setImageUrl(
    uri: Uri?,
    tryUseShimmer: Boolean = true,
    placeholderDrawable: Drawable? = null,
    scaleType: ScaleType = ScaleType.CENTER,
    originalPictureSize: Boolean = scaleType == ScaleType.CENTER_CROP,
    transformations: List<Transformation>? = null,
    postponeLoad: Boolean? = false,
) {
    loadImageChecked(
        view = this,
        uri = uri,
        placeholder = placeholderDrawable,
        tryUseShimmer = tryUseShimmer,
        scaleType = scaleType,
        originalPictureSize = originalPictureSize,
        transformations = transformations,
        postponeLoad = postponeLoad,
    )
}

@BindingAdapter(
    value = [
        "at_img_string_url",
    ],
)
fun setImageUri(
    view: ImageView,
    urlStr: String?,
) {
    // A null or empty string clears the drawable entirely, with no placeholder.
    if (!urlStr.isNullOrEmpty()) {
        loadUriWithFallbacks(
            view = view,
            url = urlStr,
            drawableError = null,
            placeholderRes = null,
        )
    } else {
        view.setImageDrawable(null)
    }
}

fun loadUriWithFallbacks(
    view: ImageView,
    url: String?,
    drawableError: Drawable?,
    placeholderRes: Drawable?,
) {
    // Without an error drawable, a transparent one is used, so a failed load shows nothing instead
    // of a broken icon.
    val drawableError = drawableError ?: ColorDrawable(Color.TRANSPARENT)
    val placeholder = placeholderRes ?: ProgressDrawableFactory.createProgressDrawable(view.context!!)

    // Called from setImageUri, the URL is never empty here, so the else branch only matters for
    // other callers.
    if (!url.isNullOrEmpty()) {
        Logger.debug("setSrcUri $url")
        view.context.imageLoader.enqueue(
            ImageRequest
                .Builder(view.context)
                .data(url)
                .target(view)
                .size(ViewSizeResolver(view))
                .allowHardware(true)
                .placeholder(placeholder)
                .error(drawableError)
                .build(),
        )
    } else {
        view.setImageDrawable(drawableError)
    }
}

@BindingAdapter("setBadge")
fun loadBadgeImage(
    view: ImageView,
    name: String?,
    url: String?,
    serviceName: String?,
) {
    // The view must be an AppCompatImageView, or the cast throws. A new loader is created on every
    // bind.
    val loader = AvatarImageLoader()
    val imageView = view as AppCompatImageView

    // The placeholder is built from the name and uses serviceName as its avatar color. The URL is
    // normalized only when present.
    loader.load(
        view = imageView,
        avatarPlaceholder = AvatarPlaceholderDrawable(context = imageView.context, name = name, invalidText = "-", avatarColor = serviceName),
        avatarUrl = url?.normalizeUrl(),
    )
}

@BindingAdapter(value = ["ratingAndAdvisorList"])
fun setRatingAndAdvisors(
    ratingAndAdvisorListView: RatingAndAdvisorListView,
    rating: Int,
    advisorList: List<Advisor>,
) {
    ratingAndAdvisorListView.setRatings(rating, advisorList)
}

@BindingAdapter("setImageResourceId")
fun setImageResourceId(imageView: ImageView, resourceId: Int) = imageView.setImageResource(resourceId)

/**
 * The checks run from the highest threshold down, and the first match wins. For example, 15 fails
 * 18 and 16 and matches 12, giving ic_rating_12. Any value from 0 to 6 gives ic_rating_1, and a
 * negative value gives ic_rating_no.
 */
fun ratingIconFor(rating: Int): Int = when {
    rating >= 18 -> DrawableRes.ic_rating_18
    rating >= 16 -> DrawableRes.ic_rating_16
    rating >= 12 -> DrawableRes.ic_rating_12
    rating >= 7 -> DrawableRes.ic_rating_7
    rating >= 0 -> DrawableRes.ic_rating_1
    else -> DrawableRes.ic_rating_no
}
