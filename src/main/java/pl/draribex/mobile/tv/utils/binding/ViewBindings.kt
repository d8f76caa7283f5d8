/*
 * Data binding adapters for view visibility, top margin, and progress on a carousel progress bar.
 */
package pl.draribex.mobile.tv.utils.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar

@BindingAdapter("at_visibleOrInvisible")
fun setVisibleOrInvisible(
    view: View,
    visible: Boolean,
) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("at_topMargin")
fun setTopMargin(
    view: View,
    topMargin: Float,
) {
    // The view's layout params must be MarginLayoutParams, or the cast throws. Assigning them back
    // makes the view apply the new margin.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = topMargin.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter(
    value = ["at_progress", "at_max"],
)
fun bindProgress(
    view: CarouselProgressBar,
    progress: Int,
    max: Int,
) {
    // Max is set before progress, so the progress is applied against the new maximum.
    view.max = max
    view.progress = progress
    // A progress of 0 or less hides the bar and removes it from layout.
    if (progress > 0) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
