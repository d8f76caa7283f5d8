/*
 * A horizontal row that shows an age-rating icon and a list of content advisors. setRatings
 * rebuilds the row from scratch: it clears the old children, then adds the icon and then the
 * advisor view. The icon is only added when the age limit maps to a drawable other than
 * ic_rating_no. The advisor view is only added when the list is not empty. Because of the
 * middle-divider setting, the empty_rating_divider drawable appears only between children, so it
 * is drawn only when both are present.
 */
package pl.draribex.mobile.tv.ui.rating

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import app.model.Advisor
import androidx.appcompat.content.res.AppCompatResources
import app.res.R
import pl.draribex.mobile.tv.utils.binding.ratingIconFor
import app.ui.rating.AdvisorRatingView

class RatingAndAdvisorListView : LinearLayout {
    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * from code with a bare context.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.empty_rating_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun addRatingsView(advisors: List<Advisor>) {
        addView(
            createRatingsView(advisors),
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * The icon gets a fixed square size of grid_2_50 on both sides, whatever size the drawable
     * has.
     */
    fun addRatingIcon(ageLimit: Int) {
        createRatingIcon(ageLimit)?.let { imageView ->
            addView(
                imageView,
                LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.grid_2_50),
                    context.resources.getDimensionPixelSize(R.dimen.grid_2_50)
                )
            )
        }
    }

    fun createRatingsView(advisors: List<Advisor>): AdvisorRatingView {
        return AdvisorRatingView(context).apply {
            setAdvisors(advisors)
        }
    }

    /**
     * Returns null when ratingIconFor gives ic_rating_no, so addRatingIcon adds nothing for that
     * age limit.
     */
    fun createRatingIcon(ageLimit: Int): ImageView? {
        val imageRes = ratingIconFor(ageLimit)
        return if (imageRes != R.drawable.ic_rating_no)
            createImageView(imageRes)
        else null
    }

    fun createImageView(@DrawableRes imageRes: Int): ImageView {
        return AppCompatImageView(context).apply {
            setImageResource(imageRes)
        }
    }

    /**
     * removeAllViews comes first so that repeated calls replace the children instead of piling
     * them up; the icon is added first so it sits on the left.
     */
    fun setRatings(ageLimit: Int, advisorList: List<Advisor>) {
        removeAllViews()
        addRatingIcon(ageLimit)
        if (advisorList.isNotEmpty()) {
            addRatingsView(advisorList)
        }
    }
}
