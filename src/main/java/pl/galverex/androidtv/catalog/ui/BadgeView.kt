/*
 * Draws a text label as a badge with a rounded, solid-color background, uppercase text and fixed
 * padding. Style attributes are read once in init into the corner radius, text color and
 * background color fields, which are then applied. setBadge later changes the text and background,
 * but a background color given in XML wins over the one passed to setBadge.
 */
package pl.galverex.androidtv.catalog.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.attrs.getRequiredColor
import com.google.android.material.color.MaterialColors
import pl.galverex.androidtv.catalog.AttrRes
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.StyleRes
import pl.galverex.androidtv.catalog.StyleableRes
import catalog.util.LayoutDirectionHelper
import kotlin.math.abs

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0
    private var textColor = 0
    private var backgroundColor = 0
    private var hasBackgroundColor = false

    init {
        // Must run first, because applyBackground and setTextColor below use the fields it fills.
        loadAttributes(attrs, defStyleAttr)
        val paddingX = resources.getDimensionPixelSize(DimenRes.grid_2_50)
        val paddingY = resources.getDimensionPixelSize(DimenRes.grid_0_25)
        setPadding(paddingX, paddingY, paddingX, paddingY)
        isAllCaps = true
        applyBackground(backgroundColor)
        // Set before setTextColor so the explicit color overrides any color from the text
        // appearance.
        setTextAppearance(StyleRes.TextAppearance_Vod_Overline)
        setTextColor(textColor)
        rotation = adjustRotation(rotation)
    }

    fun applyBackground(backgroundColor: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            // GradientDrawable expects eight radii, an x and a y for each of the four corners, so
            // the same radius is repeated eight times.
            cornerRadii = (1..8).map { this@BadgeView.cornerRadius.toFloat() }.toFloatArray()
        }
    }

    /**
     * In right-to-left layouts the tilt is mirrored: 15 becomes 345, while 0 becomes 360, which
     * draws the same as 0.
     */
    fun adjustRotation(rotation: Float) = if (LayoutDirectionHelper.isRtl()) abs(360f - rotation) else rotation

    fun setBadge(backgroundColor: Int, badgeName: CharSequence) {
        applyBackground(if (hasBackgroundColor) this.backgroundColor else backgroundColor)
        text = badgeName
    }

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.BadgeView,
            defStyleAttr,
            0
        )
        cornerRadius = typedArray.getDimensionPixelSize(
            StyleableRes.BadgeView_badgeCornerRadius,
            resources.getDimensionPixelSize(DimenRes.grid_1_50)
        )

        textColor = typedArray.getColor(
            StyleableRes.BadgeView_badgeTextColor,
            MaterialColors.getColor(context, AttrRes.backgroundColor, "Incorrect attribute")
        )

        // hasBackgroundColor records the XML override that setBadge checks; without the attribute
        // the badge starts transparent.
        backgroundColor = if (typedArray.hasValue(StyleableRes.BadgeView_badgeBackgroundColor)) {
            hasBackgroundColor = true
            typedArray.getRequiredColor(StyleableRes.BadgeView_badgeBackgroundColor)
        } else {
            ContextCompat.getColor(context, android.R.color.transparent)
        }

        typedArray.recycle()
    }

}
