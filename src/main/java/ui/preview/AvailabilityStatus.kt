package ui.preview

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.galverex.androidtv.catalog.R

/**
 * The availability badge of an item, resolved from its schedules (ScheduleStatusResolver,
 * AvailabilityResolver) or stored by its enum name. UNKNOWN means no badge: callers check for it
 * before reading the label or colours, so its resources are 0.
 */
enum class AvailabilityStatus(
    @StringRes val labelId: Int,
    /** Theme attr of the badge background. */
    @AttrRes val colorAttr: Int,
    @AttrRes val textColorAttr: Int,
    /** Only PREMIERE has an icon. */
    @DrawableRes val iconRes: Int?,
) {
    UNKNOWN(0, 0, 0, null),
    SOON(R.string.i18n_badge_soon, R.attr.colorSecondary, R.attr.backgroundColor, null),
    PREMIERE(R.string.i18n_badge_premiere, R.attr.colorPrimary, R.attr.backgroundColor, R.drawable.ic_star),
    LAST_CHANCE(R.string.i18n_badge_last_chance, R.attr.colorError, R.attr.backgroundColor, null);

    @get:AttrRes
    val backgroundColorAttr: Int get() = colorAttr

    @get:StringRes
    val labelKey: Int get() = labelId

    companion object {
        /** Maps a stored enum name back; null or an unknown name gives UNKNOWN. */
        fun fromValue(value: String?): AvailabilityStatus =
            values().firstOrNull { it.name == value } ?: UNKNOWN
    }
}
