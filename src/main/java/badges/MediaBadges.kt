/*
 * Builds badge setups for catalog media cards. createProductBadgeChip turns a model's product
 * badge into a red chip with white, translated text, or returns null when the status is UNKNOWN.
 * The two builders chain MediaModifier extension calls and pass in this package's function objects
 * as binders. createMediaBadges hides the badge and image views. createSecondaryBadges does the
 * same, then appends the product chip, the live chip and the live-time chip, and hands the chip
 * group binders that hide the group when isItemFocused is true.
 */
package badges

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.catalog.CatalogItemUiModel
import app.res.ColorResources
import card.modifiers.MediaModifier
import com.google.android.material.chip.Chip
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.bindChipGroup
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.circleCard
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.imageView
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.progressVisibility
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.resetChipGroup
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.shimmerImage
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withBadge
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withChipsAppended
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withLiveChip
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withLiveTimeChip
import ui.preview.AvailabilityStatus

/**
 * Funkcja do tworzenia chipa na podstawie modelu
 */
fun createProductBadgeChip(context: Context, model: CatalogItemUiModel<*>): Chip? {
    // UNKNOWN means no badge, so the caller gets null and has no chip to add.
    return if (AvailabilityStatus.UNKNOWN != model.productBadge) {
        Chip(context).apply {
            // Not focusable, so D-pad focus does not move onto the chip.
            isFocusable = false
            text = TranslationManager.getStringById(model.productBadge.labelKey)
            setTextColor(ContextCompat.getColor(context, ColorResources.white))
            // ColorStateList.valueOf uses the one red color for every chip state, so focus or
            // press does not change the background.
            chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.red))
        }
    } else null
}


fun createMediaBadges(): MediaModifier {
    return MediaModifier
        .shimmerImage()
        .progressVisibility()
        .withBadge(
            bind = HideBadgeView
        )
        .imageView(HideImageView)
        .circleCard()
}

 /**
  * bindChipGroup and resetChipGroup receive binders with identical bodies, so in both hooks an
  * item with isItemFocused set has its chip group set to GONE.
  */
 fun createSecondaryBadges(): MediaModifier {
    return MediaModifier
        .shimmerImage()
        .progressVisibility()
        .withBadge(
            bind = HideBadgeViewIgnoringItem
        )
        .imageView(HideImageViewIgnoringItem)
        .withChipsAppended(CreateProductBadgeChipRef)
        .withLiveChip()
        .withLiveTimeChip()
        .bindChipGroup(bind = HideChipGroupIfFlagged)
        .resetChipGroup(bind = HideChipGroupForFlag)
}
