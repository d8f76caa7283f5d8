/*
 * Shows a row of advisor icons in a horizontal `LinearLayout`, with a divider drawable placed only
 * between icons. `setAdvisors` clears the row and rebuilds it from the icon resources of the
 * advisors. `addRatingIcons` and `addRatingIcon` only append, so calling them directly adds to the
 * icons already shown.
 */
package app.ui.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.model.Advisor
import res.R
import app.utils.getIconResources

/**
 * Widok reprezentujący w formie ikon listę [Advisor].
 */
class AdvisorRatingView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // With `SHOW_DIVIDER_MIDDLE`, n icons get n−1 dividers, and a single icon gets none.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.empty_rating_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun createIconView(@DrawableRes resId: Int): ImageView =
        AppCompatImageView(context).apply {
            setImageResource(resId)
        }

    fun addRatingIcon(@DrawableRes resId: Int) {
        // Each icon is a square whose side is the `grid_2_50` dimension, used for both width and
        // height.
        addView(
            createIconView(resId),
            LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.grid_2_50),
                context.resources.getDimensionPixelSize(R.dimen.grid_2_50)
            )
        )
    }

    /**
     * Ustawia listę reprezentowaną przez views uzyskaną na podstawie [advisorList].
     */
    fun setAdvisors(advisorList: List<Advisor>) {
        // Clearing first stops repeated calls from stacking icons from earlier lists.
        removeAllViews()
        addRatingIcons(advisorList.getIconResources())
    }

    /**
     * Dodaje ikony o podanych identyfikatorach z listy [rawList].
     */
    fun addRatingIcons(@DrawableRes rawList: List<Int>) {
        // Icons are added in list order, left to right; an empty list adds nothing.
        rawList.forEach { addRatingIcon(it) }
    }
}
