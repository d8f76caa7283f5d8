package coil.size

import android.view.View

/**
 * Creates a [SizeResolver] for the corresponding [view].
 *
 * @param subtractPadding If true, subtract the view's padding from its dimensions.
 * If false, return the view's unpadded dimensions.
 */
@JvmName("create")
public fun <T : View> ViewSizeResolver(
    view: T,
    subtractPadding: Boolean = true,
): ViewSizeResolver<T> = RealViewSizeResolver(view, subtractPadding)
