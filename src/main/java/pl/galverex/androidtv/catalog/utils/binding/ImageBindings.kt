/*
 * Extension functions that bind images, availability badges, progress bars and rating icons onto
 * views. In the main image path, setImage clears any colour filter, then either shows a fallback
 * drawable for a null or empty URI or, once the view has its size, calls loadImageAsync.
 * loadImageAsync cancels any earlier Coil request, builds a URL scaled to the view and enqueues a
 * request whose ImageLoadListener ends the shimmer and shows the error drawable on failure.
 * bindImage, bindImageWithScale, bindImageWithOptions and setImageExt only choose defaults and
 * forward to setImage. setDrawable is the shared fallback: the given drawable or a tinted
 * placeholder, centred.
 */
package pl.galverex.androidtv.catalog.utils.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import catalog.util.ProgressDrawableFactory
import catalog.util.buildScaledUrl
import catalog.util.runOnNextLayout
import catalog.util.setVisible
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.ViewSizeResolver
import coil.util.CoilUtils
import logging.Logger
import coil.transform.Transformation
import pl.draribex.mobile.res.AppResources
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.AttrRes
import pl.galverex.androidtv.catalog.CatalogResources
import pl.galverex.androidtv.catalog.ui.BadgeView
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import com.google.android.material.color.MaterialColors
import ui.preview.AvailabilityStatus

fun ImageView.setDrawable(drawable: Drawable?) {
    // A null drawable falls back to the placeholder tinted with colorOnSurfaceVariant; both
    // branches force CENTER so the icon is not stretched.
    val applyPlaceholder: ImageView.(Drawable?) -> Unit = { drawable ->
        if (drawable == null) {
            val defaultPlaceholder = ResourcesCompat.getDrawable(
                resources,
                CatalogResources.ic_image_placeholder,
                null
            )
            defaultPlaceholder?.setTint(MaterialColors.getColor(this, AttrRes.colorOnSurfaceVariant))
            setImageDrawable(defaultPlaceholder)
        } else {
            setImageDrawable(drawable)
        }
        scaleType = ImageView.ScaleType.CENTER
    }
    this.applyPlaceholder(drawable)
}

/**
 * Read once when this file's top-level values are first used, so AppResources must be ready
 * by then.
 */
val BORDER_RADIUS =
    AppResources.resources.getDimension(pl.galverex.androidtv.catalog.DimenRes.image_binding_border_radius)

// ============================================================
// BadgeView bindings
// ============================================================

fun BadgeView.bindBadge(status: AvailabilityStatus?) {
    // Null or UNKNOWN hides the badge; any other status shows it with the colour resolved from the
    // status's theme attribute and its translated label.
    if (status == null || status == AvailabilityStatus.UNKNOWN) {
        setVisible(false)
        return
    }
    val colorAttr = status.colorAttr
    setVisible(true)
    setBadge(MaterialColors.getColor(this, colorAttr), TranslationManager.getStringById(status.labelId))
}

fun BadgeView.bindBadgeText(status: AvailabilityStatus?) {
    // Unlike bindBadge, visibility is never touched, and null or UNKNOWN returns early and leaves
    // the previous badge as it was.
    if (status == null || status == AvailabilityStatus.UNKNOWN) return
    val colorAttr = status.colorAttr
    setBadge(MaterialColors.getColor(this, colorAttr), TranslationManager.getStringById(status.labelId))
}

// ============================================================
// ProgressBar binding
//
// Hides the bar when progressPercent <= 0, shows it otherwise.
// ============================================================

fun ProgressBar.bindProgress(progressPercent: Int, progressMax: Int) {
    // max is set before progress because ProgressBar clamps progress to max: with an old max of
    // 100, setting progress 150 first would clamp it to 100 before the new max of 200 arrived.
    this.max = progressMax
    this.progress = progressPercent
    // Only progressPercent decides visibility, so 0 or a negative value hides the bar whatever max
    // is.
    this.visibility = if (progressPercent > 0) View.VISIBLE else View.GONE
}

fun Int.toScaleType(): ImageView.ScaleType {
    // Matches by enum ordinal in ScaleType declaration order; an out-of-range value such as -1 or
    // 99 falls back to CENTER.
    return ImageView.ScaleType.values().firstOrNull { it.ordinal == this }
        ?: ImageView.ScaleType.CENTER
}

fun ratingIcon(rating: Int): Int {
    // Only these five ages have icons; any other value, including 0, maps to ic_rating_no, which
    // bindRatingImage hides.
    return when (rating) {
        1 -> CatalogResources.ic_rating_1
        7 -> CatalogResources.ic_rating_7
        12 -> CatalogResources.ic_rating_12
        16 -> CatalogResources.ic_rating_16
        18 -> CatalogResources.ic_rating_18
        else -> CatalogResources.ic_rating_no
    }
}

fun <T : ImageView> T.loadImageAsync(
    rawUri: Uri,
    tryUseShimmer: Boolean,
    errorDrawable: Drawable?,
    scaleType: ImageView.ScaleType,
    originalPictureSize: Boolean,
    transformations: List<Transformation>
) {
    // Cancels the view's earlier request right away, before posting, so a stale load cannot finish
    // into a view that has been bound again.
    CoilUtils.dispose(this)

    // Deferred with post, so the scaled URL is built from the view's state when the posted block
    // runs.
    post {
        val requestUri = rawUri.buildScaledUrl(this)
        // Shimmer is used only if requested and the view is a ShimmerImageView; otherwise a
        // progress drawable is set as the placeholder.
        val shimmerLoading = tryUseShimmer && this is ShimmerImageView
        Logger.d("Adapter-URI - $requestUri")
        if (shimmerLoading) {
            setShimmerLoading(true)
        }
        val request = ImageRequest.Builder(context)
            .data(requestUri)
            .target(this)
            .size(ViewSizeResolver(this))
            .apply {
                crossfade(true)
                if (!shimmerLoading) {
                    placeholder(ProgressDrawableFactory.createProgressDrawable(context))
                }
                // Sets the view's own scale type directly; the request itself always uses
                // Scale.FIT.
                this@loadImageAsync.scaleType = scaleType
                scale(Scale.FIT)
                transformations(transformations)
                // The listener gets the same shimmerLoading flag, so it only turns off a shimmer
                // this call started.
                listener(ImageLoadListener(shimmerLoading, this@loadImageAsync, errorDrawable))
            }
            .build()
        context.imageLoader.enqueue(request)
    }
}

fun <T : ImageView> T.setShimmerLoading(isLoading: Boolean) {
    (this as? ShimmerImageView)?.loading = isLoading
}

fun <T : ImageView> T.setImage(
    rawUri: Uri?,
    errorDrawable: Drawable?,
    tryUseShimmer: Boolean,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    originalPictureSize: Boolean = scaleType == ImageView.ScaleType.CENTER_CROP,
    transformations: List<Transformation> = emptyList()
) {
    // laidOut and inLayout are read only for the log line.
    val laidOut = isLaidOut
    val inLayout = isInLayout
    Logger.d("Adapter-URI: $rawUri $laidOut $inLayout")
    // Removes any colour filter left from an earlier bind of this view.
    this.clearColorFilter()
    // Cancels any pending load too, so it cannot later overwrite the fallback drawable.
    if (rawUri == null || rawUri == Uri.EMPTY) {
        CoilUtils.dispose(this)
        setDrawable(errorDrawable)
    } else if (this.isLaidOut && !this.isLayoutRequested) {
        this.loadImageAsync(rawUri, tryUseShimmer, errorDrawable, scaleType, originalPictureSize, transformations)
    } else {
        // Wait for the next layout pass so the view has its final size
        runOnNextLayout {
            this.loadImageAsync(rawUri, tryUseShimmer, errorDrawable, scaleType, originalPictureSize, transformations)
        }
    }
}

fun ImageView.bindImage(
    uri: Uri?,
    errorDrawable: Drawable? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER
) {
    // Always asks for shimmer; it only takes effect on a ShimmerImageView.
    setImage(uri, errorDrawable, true, scaleType)
}

fun AppCompatImageView.bindRatingImage(rating: Int) {
    val icon = ratingIcon(rating)
    setImageResource(icon)
    // The icon is set even when it is ic_rating_no, but the view is then hidden.
    if (icon == pl.galverex.androidtv.catalog.CatalogResources.ic_rating_no) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

fun ImageView.bindImageWithScale(
    imageUri: Uri?,
    autoResize: Boolean?,
    scaleType: Int,
    placeholder: Drawable?
) {
    // autoResize becomes setImage's tryUseShimmer flag, with null treated as true, and the int is
    // converted through toScaleType.
    setImage(
        imageUri,
        placeholder,
        autoResize ?: true,
        scaleType.toScaleType()
    )
}

fun ImageView.bindImageWithOptions(
    imageUri: Uri?,
    autoResize: Boolean?,
    placeholder: Drawable?,
    scaleType: ImageView.ScaleType,
    useCenterCrop: Boolean,
    transformations: List<Transformation>
) {
    // autoResize goes to tryUseShimmer, with null treated as true, and useCenterCrop goes to
    // originalPictureSize.
    setImage(
        imageUri,
        placeholder,
        autoResize ?: true,
        scaleType,
        useCenterCrop,
        transformations
    )
}

fun <T : ImageView> T.setImageExt(
    url: Uri?,
    autoResize: Boolean = true,
    placeholder: Drawable? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    useCenterCrop: Boolean = scaleType == ImageView.ScaleType.CENTER_CROP,
    transformations: List<Transformation> = emptyList()
) {
    // useCenterCrop defaults to true only when scaleType is CENTER_CROP.
    bindImageWithOptions(
        url,
        autoResize,
        placeholder,
        scaleType,
        useCenterCrop,
        transformations
    )
}
