/*
 * Builds a full-size text view that centers "Show more", styled with the theme's headline 6 text
 * appearance, the on-surface text color and a surface background.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.color.MaterialColors
import pl.galverex.androidtv.catalog.AttrRes
import catalog.util.resolveThemeAttr

internal object ShowMoreViewInflater : (ViewGroup) -> View {
	override fun invoke(parent: ViewGroup): View =
		AppCompatTextView(parent.context).apply {
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			text = "Show more"
			gravity = Gravity.CENTER

			setTextAppearance(context.resolveThemeAttr(AttrRes.textAppearanceHeadline6))
			// This is set after setTextAppearance, so it overrides any color the appearance
			// defines.
			setTextColor(MaterialColors.getColor(parent, AttrRes.colorOnSurface))
			setBackgroundColor(MaterialColors.getColor(parent, AttrRes.colorSurface))
		}
}
