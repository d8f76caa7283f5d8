/*
 * Builds the loading placeholder: a plain view filled with the theme's surface color, placed
 * inside a shimmer frame configured by createShimmer. The frame, not the plain view, is returned
 * as the view to attach.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.color.MaterialColors
import card.modifiers.createShimmer
import pl.galverex.androidtv.catalog.AttrRes

internal object ShimmerPlaceholderInflater : (ViewGroup) -> View {
	override fun invoke(parent: ViewGroup): View =
		View(parent.context).run {
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			// The color is resolved through this new view, which is created from the parent's
			// context.
			setBackgroundColor(MaterialColors.getColor(this, AttrRes.colorSurface))

			val shimmerFrameLayout = ShimmerFrameLayout(parent.context).apply {
				layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
				addView(this@run)

				setShimmer(createShimmer())
			}

			shimmerFrameLayout
		}
}
