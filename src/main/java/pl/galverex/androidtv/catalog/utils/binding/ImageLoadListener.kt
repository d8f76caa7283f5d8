package pl.galverex.androidtv.catalog.utils.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Stops the shimmer on cancel, on error and on success. On error it also shows errorDrawable, or
 * the tinted placeholder when that is null.
 */
class ImageLoadListener(
    private val shimmer: Boolean,
    private val view: ImageView,
    private val errorDrawable: Drawable?
) :
    ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
        if (shimmer) {
            view.setShimmerLoading(false)
        }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        if (shimmer) {
            view.setShimmerLoading(false)
        }
        view.setDrawable(errorDrawable)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        if (shimmer) {
            view.setShimmerLoading(false)
        }
    }
}
