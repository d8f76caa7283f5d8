/*
 * Sets up a banner's play and details buttons from a catalog item. bind stores the buttons, styles
 * them by whether the item is an OTT product, then calls updateState, which decides play-button
 * visibility and the details label. The stored buttons are shared state, so updateState,
 * updateStyle and setMoreInfoButton do nothing until bind has run once. Hidden buttons take the
 * kind visibility, View.INVISIBLE here, so they keep their layout space.
 */
package banner

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.catalog.CatalogItemUiModel
import app.res.R
import app.ui.deeplink.isBannerOrDeeplink
import pl.draribex.mobile.tv.utils.isOttProductType
import pl.draribex.mobile.tv.utils.isPlayableLive
import pl.galverex.android.i18n.TranslationManager
import ui.preview.AvailabilityStatus
import widget.ext.setButtonVisibility
import widget.ext.setTextAndIcon

class BannerButtonsBinder<DEEPLINK> :
    BannerBinder<CatalogItemUiModel<DEEPLINK>?, BannerButtons>(View.INVISIBLE) {
    /**
     * Set by bind and read by the update methods; null before the first bind.
     */
    @JvmField
    var buttons: BannerButtons? = null

    /**
     * OTT products count as available exactly when isPlayableLive holds; any other item needs a
     * badge other than SOON and live set to true. A null item gives false, since live == true
     * fails.
     */
    val CatalogItemUiModel<DEEPLINK>?.isAvailable: Boolean
        get() =
            if (this?.type?.isOttProductType == true) isPlayableLive else
                this?.productBadge != AvailabilityStatus.SOON && this?.live == true

    override fun bind(buttons: BannerButtons, item: CatalogItemUiModel<DEEPLINK>?) {
        this.buttons = buttons

        if (item?.type?.isOttProductType == true) {
            with(buttons.playButton) {
                text = TranslationManager.getStringById(R.string.i18n_common_live)
                background = AppCompatResources.getDrawable(context, R.drawable.material_live_button_background_drawable_selector)
                setButtonVisibility(item.isPlayableLive, kind)
            }
            with(buttons.detailsButton) {
                background = AppCompatResources.getDrawable(context, R.drawable.material_button_background_drawable_selector)
            }
        } else {
            with(buttons.playButton) {
                text = TranslationManager.getStringById(R.string.i18n_common_watch_now)
                background =
                    AppCompatResources.getDrawable(context, R.drawable.material_button_background_drawable_selector)
            }
            with(buttons.detailsButton) {
                background =
                    AppCompatResources.getDrawable(context, R.drawable.material_button_background_drawable_selector)
            }
        }

        // Runs last so its visibility and label choices override the styling above, such as the
        // play visibility just set for OTT items.
        updateState(item)
    }

    override fun updateState(item: CatalogItemUiModel<DEEPLINK>?) {
        // Banner or deeplink items hide the play button and move focus to the details button,
        // whose label then comes from the item's customData.
        if (item?.isBannerOrDeeplink() == true) {
            buttons?.playButton?.setButtonVisibility(false, kind)
            buttons?.detailsButton?.requestFocus()
            item.setDetailsText()
        } else {
            item.updateVisibility()
            setMoreInfoButton()
        }
    }

    fun setMoreInfoButton() {
        buttons?.detailsButton?.setTextAndIcon(
            TranslationManager.getStringById(R.string.i18n_banner_button_more),
            buttons?.detailsButton?.context?.let {
                AppCompatResources.getDrawable(it, R.drawable.ic_outline_more_info)
            },
        )
    }

    fun CatalogItemUiModel<DEEPLINK>?.updateVisibility() {
        buttons?.playButton?.visibility = if (this.isAvailable) View.VISIBLE else kind
    }

    fun CatalogItemUiModel<DEEPLINK>?.setDetailsText() {
        // Only a non-blank String customData becomes the label, set without an icon; null, a
        // non-String value or a blank string falls back to the more-info label and icon.
        val text = (this?.customData as? String)?.takeIf { it.isNotBlank() }
        if (text != null) buttons?.detailsButton?.setTextAndIcon(text) else setMoreInfoButton()
    }

    /**
     * Restyles both buttons as bind does but skips updateState, so for a non-OTT item the play
     * button's visibility and the details label stay as they were.
     */
    override fun updateStyle(item: CatalogItemUiModel<DEEPLINK>?) {
        buttons?.playButton?.run {
            if (item?.type?.isOttProductType == true) {
                text = TranslationManager.getStringById(R.string.i18n_common_live)
                background =
                    AppCompatResources.getDrawable(context, R.drawable.material_live_button_background_drawable_selector)
                setButtonVisibility(item.isPlayableLive, kind)
            } else {
                text = TranslationManager.getStringById(R.string.i18n_common_watch_now)
                background =
                    AppCompatResources.getDrawable(context, R.drawable.material_button_background_drawable_selector)
            }
        }

        buttons?.detailsButton?.run {
            background = AppCompatResources.getDrawable(context, R.drawable.material_button_background_drawable_selector)
        }
    }
}
