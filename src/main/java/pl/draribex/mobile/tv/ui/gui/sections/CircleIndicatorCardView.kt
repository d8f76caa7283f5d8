/*
 * Builds a card view themed with the circle indicator style through a ContextThemeWrapper, then
 * sets its corner radius to 50 in init.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import android.content.Context
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.view.ContextThemeWrapper
import res.R

internal class CircleIndicatorCardView(context: Context) : MaterialCardView(
    ContextThemeWrapper(context, R.style.Widget_App_CardView_Circle_Indicator),
    null,
    R.style.Widget_App_CardView_Circle_Indicator
) {
    init {
        setRadius(50f)
    }
}
