/*
 * Catalog preview for bundle products. After the base binding, the metadata line shows either an
 * active label or a formatted price with a web-only purchase note, and it is hidden for any other
 * item type. The view uses its own bundle preview layout.
 */
package ui.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.catalog.CatalogItemUiModel
import model.catalog.ProductItem
import pl.draribex.mobile.res.AppResources
import catalog.util.UiRawDataFormatter
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.StringIds
import pl.galverex.androidtv.catalog.model.UiRawData
import pl.galverex.androidtv.catalog.ui.preview.CatalogPreviewView

class BundlesPreviewView(
    context: Context, attrs: AttributeSet?,
    defStyle: Int
    ) : CatalogPreviewView(context, attrs, defStyle) {

    override fun bindItem(item: CatalogItemUiModel<*>, restoreFullText: Boolean) {
        super.bindItem(item, restoreFullText)
        if (item is ProductItem) {
            movieMetaDataTextView?.visibility = View.VISIBLE
            // An enabled product shows the active label; otherwise a missing price is formatted as
            // 0.
            if (item.enabled) {
                movieMetaDataTextView?.text = TranslationManager.getStringById(StringIds.i18n_bundles_active)
            } else {
                val priceFormatted = UiRawDataFormatter.formatRawData(
                    AppResources.resources,
                    arrayOf(UiRawData.Price(item.paidProductInfo.price ?: 0))
                )
                movieMetaDataTextView?.text = formatPriceText(priceFormatted.toString())
            }
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift
            // between product and non-product items.
            movieMetaDataTextView?.visibility = View.INVISIBLE
        }
    }

    override val layoutId get() = LayoutIds.widget_catalog_preview_bundles_view

    /**
     * Joins the translated price prefix, the price, a period and the web-only purchase text; for a
     * price of 9.99 the middle part reads " 9.99. ".
     */
    fun formatPriceText(price: String) =
        TranslationManager.getStringById(
            StringIds.i18n_bundles_price_from
        ) + " $price. " + TranslationManager.getStringById(StringIds.i18n_bundles_purchase_only_on_web)
}
