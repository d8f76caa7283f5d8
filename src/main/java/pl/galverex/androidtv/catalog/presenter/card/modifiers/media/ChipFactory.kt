/*
 * Builds the small Material chips shown on catalog media cards. Each factory takes a Context and a
 * catalog item and returns a configured Chip, or null when the item lacks that attribute. The
 * shared (Context, CatalogItemUiModel) -> Chip? shape lets them be passed as function references
 * to the chip group binders, which add only non-null results. Rating, HD, 4K and availability
 * chips read item fields; the two live chips appear only while the item is focused. Every chip is
 * made non-focusable.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import ui.preview.AvailabilityStatus
import com.google.android.material.color.MaterialColors
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import androidx.appcompat.content.res.AppCompatResources
import org.threeten.bp.format.DateTimeFormatter
import app.catalog.items.ProductTileUiModel
import app.catalog.CatalogItemUiModel
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.Dimens
import pl.galverex.androidtv.catalog.Drawables
import pl.galverex.androidtv.catalog.StyleRes

// Maps an age rating to its icon, or null when the rating has none.
@DrawableRes
private fun ratingIconResource(rating: Int?): Int? {
    return when (rating) {
        1 -> Drawables.ic_rating_1
        7 -> Drawables.ic_rating_7
        12 -> Drawables.ic_rating_12
        16 -> Drawables.ic_rating_16
        18 -> Drawables.ic_rating_18
        else -> null
    }
}

/**
 * A rating outside the mapped set, such as 15 or null, yields no chip; otherwise the chip shows
 * only the rating icon.
 */
fun createRatingChip(context: Context, item: CatalogItemUiModel<*>): Chip? {
    val icon = ratingIconResource(item.rating)
    return if (icon != null) Chip(context).apply {
        isFocusable = false
        // Clearing the tint keeps the icon's own colours, and zeroing every padding shrinks the
        // chip to the grid_2 icon size.
        chipIconTint = null
        iconEndPadding = 0f
        iconStartPadding = 0f
        chipEndPadding = 0f
        chipStartPadding = 0f
        setPadding(0, 0, 0, 0)
        chipIcon = AppCompatResources.getDrawable(context, icon)
        chipIconSize = context.resources.getDimension(Dimens.grid_2)
        chipMinHeight = context.resources.getDimension(Dimens.grid_2)
    } else
        null
}

fun createHdChip(context: Context, item: CatalogItemUiModel<*>) =
    if (item.metaData.isHd) Chip(context).apply {
        isFocusable = false
        text = "HD"
        minWidth = context.resources.getDimensionPixelSize(Dimens.grid_2)
        // Sets both the TextView and View minimum widths, so the short label still gets a chip at
        // least grid_2 wide.
        minimumWidth = context.resources.getDimensionPixelSize(Dimens.grid_2)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else null

fun createUhdChip(context: Context, item: CatalogItemUiModel<*>) =
    if (item.metaData.isUhd) Chip(context).apply {
        isFocusable = false
        text = "4K"
        minWidth = context.resources.getDimensionPixelSize(Dimens.grid_2)
        minimumWidth = context.resources.getDimensionPixelSize(Dimens.grid_2)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else null

/**
 * UNKNOWN status gives no chip. Any other status takes its label and colours from the status, with
 * colour attributes resolved against this chip's theme.
 */
fun createBadgeChip(context: Context, item: CatalogItemUiModel<*>) =
    if (AvailabilityStatus.UNKNOWN != item.productBadge)
        Chip(context).apply {
            isFocusable = false
            text = TranslationManager.getStringById(item.productBadge.labelId)
            setTextColor(MaterialColors.getColor(this, item.productBadge.textColorAttr))
            chipBackgroundColor =
                ColorStateList.valueOf(MaterialColors.getColor(this, item.productBadge.backgroundColorAttr))
            // Only PREMIERE gets an icon, and the code requires that status to carry an iconRes,
            // since the !! throws otherwise.
            if (AvailabilityStatus.PREMIERE == item.productBadge) {
                chipIcon =
                    AppCompatResources.getDrawable(context, item.productBadge.iconRes!!)
                chipIconTint =
                    ColorStateList.valueOf(MaterialColors.getColor(this, item.productBadge.textColorAttr))
            }
        }
    else null

/**
 * 24-hour pattern, so 2:05 pm prints as 14:05. The same formatter is used for both ends of the
 * live range.
 */
private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")

fun createLiveTimeChip(context: Context, item: CatalogItemUiModel<*>) =
    if (item.isItemFocused) Chip(context).apply {
        isFocusable = false
        setChipDrawable(
            ChipDrawable.createFromAttributes(
                context,
                null,
                0,
                StyleRes.ChipLiveTransparentBackground
            )
        )
        // Shows primaryImage and secondaryImage as a start and end time, for example "14:00 -
        // 15:30".
        text = "${item.primaryImage?.format(TIME_FORMAT)} - ${
            item.secondaryImage?.format(
                TIME_FORMAT
            )
        }"
        isChipIconVisible = true
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else null

fun createLiveChip(context: Context, item: CatalogItemUiModel<*>) =
    if (item.isItemFocused) Chip(context).apply {
        isFocusable = false
        // Properties held by the chip drawable, such as chipStartPadding below, must be set after
        // this swap so they apply to the styled drawable.
        setChipDrawable(
            ChipDrawable.createFromAttributes(
                context,
                null,
                0,
                StyleRes.ChipLiveStyle
            )
        )
        // Product tiles show their liveTitle and other items show their subtitle. Long text is cut
        // with an ellipsis at the end.
        text = if (item is ProductTileUiModel) item.liveTitle else item.subtitle
        ellipsize = TextUtils.TruncateAt.END
        chipStartPadding = context.resources.getDimension(Dimens.grid_0_50)
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    } else null
