package coil.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that computes the size of a [View].
 */
public interface ViewSizeResolver<T : View> : SizeResolver {

    /** The view that this [SizeResolver] will measure. */
    public val view: T

    /**
     * If true, this [SizeResolver] will subtract the view's padding from its dimensions.
     * If false, this [SizeResolver] will return the view's unpadded dimensions.
     */
    public val isSubtractPadding: Boolean

    /**
     * Measures now if it can, otherwise suspends until a pre-draw pass first yields a known size.
     */
    override suspend fun size(): Size {
        // Return immediately if the view is already measured.
        getSize()?.let { return it }

        // Otherwise wait until the view can be measured before a draw.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // onPreDraw can run again before the removal takes effect, and a continuation must
                // not be resumed twice.
                var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = getSize()
                    if (size != null) {
                        // Remove this pre-draw listener once the size is known.
                        removePreDrawListenerSafely(viewTreeObserver, this)

                        // Resume the continuation only once.
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }

                    // Returning true lets the current draw go ahead.
                    return true
                }
            }

            // Add the pre-draw listener.
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Remove the pre-draw listener if the coroutine is cancelled.
            continuation.invokeOnCancellation {
                // Without this the listener would stay registered after cancellation and keep
                // measuring the view.
                removePreDrawListenerSafely(viewTreeObserver, preDrawListener)
            }
        }
    }

    /**
     * Null if either dimension is still unknown, so a partly measured view never yields a Size.
     */
    private fun getSize(): Size? {
        val width = getWidthDimension() ?: return null
        val height = getHeightDimension() ?: return null
        return Size(width, height)
    }

    private fun getWidthDimension(): Dimension? {
        val params = view.layoutParams
        // A view with no layout params is treated like MATCH_PARENT (-1), so its measured width is
        // used.
        val paramSize = params?.width ?: -1
        val viewSize = view.width
        val paddingSize = if (isSubtractPadding) view.paddingLeft + view.paddingRight else 0

        return getDimension(paramSize, viewSize, paddingSize)
    }

    private fun getHeightDimension(): Dimension? {
        val params = view.layoutParams
        val paramSize = params?.height ?: -1
        val viewSize = view.height
        val paddingSize = if (isSubtractPadding) view.paddingTop + view.paddingBottom else 0

        return getDimension(paramSize, viewSize, paddingSize)
    }

    /**
     * With a layout param of 300 and padding of 20 the result is 280. MATCH_PARENT (-1) minus any
     * padding is never positive, so it falls through to the view's own size, and a view whose size
     * is no larger than its padding gives null.
     */
    private fun getDimension(
        paramSize: Int,
        viewSize: Int,
        paddingSize: Int,
    ): Dimension? {
        return when {
            // The view wants to be sized wrapping its content.
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined

            // A positive layout param (minus padding) gives the exact size.
            paramSize - paddingSize > 0 -> Dimension(paramSize - paddingSize)

            // Otherwise fall back to the view's current size (minus padding).
            viewSize - paddingSize > 0 -> Dimension(viewSize - paddingSize)

            // Else the size is not known yet.
            else -> null
        }
    }

    private fun removePreDrawListenerSafely(
        viewTreeObserver: ViewTreeObserver,
        victim: ViewTreeObserver.OnPreDrawListener,
    ) {
        // The captured observer may have died; in that case remove the listener from the view's
        // current observer instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(victim)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(victim)
        }
    }
}
