/*
 * Presents a single catalog card for either a live item (OttLiveUiModel) or a product tile
 * (ProductTileUiModel). createBinding inflates the card. When the parent grid's tag holds a
 * MediaCardPresenter.CardSize, it resizes the media container to that width and aspect ratio.
 * bindItem fills the badge, rating, watch progress, image, lock overlay, title and meta line,
 * choosing each value by item type. It also sets a click handler, which unbindViewHolder removes.
 * A click reports the item to listener.onItemSelectionChanged.
 */
package pl.galverex.androidtv.catalog.presenter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseGridView
import com.google.android.material.color.MaterialColors
import app.catalog.binding.LiveResultItemCardBindingBase
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.R
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.utils.binding.bindBadge
import pl.galverex.androidtv.catalog.utils.binding.bindRatingImage
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import util.TitleStyleHelper
import catalog.util.formatDayAndTime

class CatalogItemPresenter<DEEPLINK>(
    var listener: SelectionListener<DEEPLINK>? = null, val options: ItemStateListener? = null
) :
    BasePresenter<CatalogItemUiModel<DEEPLINK>, LiveResultItemCardBindingBase>() {

    override fun createBinding(parent: ViewGroup?): LiveResultItemCardBindingBase {
        val binding = LiveResultItemCardBindingBase.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false,
        )
        return binding.apply {
            applyLayoutParams(parent)
        }
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<LiveResultItemCardBindingBase>,
        item: CatalogItemUiModel<DEEPLINK>?,
    ) {
        if (item != null) {
            val binding = viewHolder.binding
            binding.bindCard(item)

            binding.root.setOnClickListener { view ->
                handleClick(
                    this@CatalogItemPresenter, item, view
                )
            }
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<LiveResultItemCardBindingBase>) {
        viewHolder.binding.root.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    private fun LiveResultItemCardBindingBase.applyLayoutParams(parent: ViewGroup?) {
        // The tag is read only from a BaseGridView, and any other parent or tag type leaves the
        // inflated layout size unchanged.
        if (parent is BaseGridView && parent.tag is MediaCardPresenter.CardSize) {
            val cardSize = parent.tag as MediaCardPresenter.CardSize
            Logger.d(cardSize.toString())

            this.mediaContainer.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // Only a Width size fixes the width, but every size sets the ratio string. The
                // height then follows from the width: for example, x=16 and y=9 give "H, 16:9", so
                // a 320 px wide container becomes 180 px tall.
                if (cardSize is MediaCardPresenter.CardSize.Width) {
                    params.width = cardSize.value
                }
                params.dimensionRatio = "H, ${cardSize.imageAspectRatioImageView.x}:${cardSize.imageAspectRatioImageView.y}"
                layoutParams = params
            }
        }
    }

    private fun LiveResultItemCardBindingBase.bindCard(
        item: CatalogItemUiModel<*>,
    ) {
        badgeText.bindBadge(item.productBadge)
        // A missing rating is passed on as Int.MAX_VALUE instead of null.
        rating.bindRatingImage(item.rating ?: Int.MAX_VALUE)
        // The progress bar and its gradient share one visibility, shown only when playTime is
        // above 0, so zero or negative play time hides both.
        val progressVisibility = getVisibilityForProgress(item.playTime)
        gradient.visibility = progressVisibility
        progress.apply {
            // max is set before progress so the range already covers the new value; for example,
            // durationSecs 3600 with playTime 900 fills a quarter of the bar.
            max = item.durationSecs
            progress = item.playTime
            visibility = progressVisibility
        }

        image.setImageExt(getImageUri(item))
        channelLockImage.visibility = getOverlayVisibility(item)

        title.text = getTitleText(item)
        meta.text = getMetaText(item)
        // The icon goes at the start with no other compound drawables. For non-live items it is
        // null, which removes any icon left on a recycled card.
        meta.setCompoundDrawables(getMetaDrawable(meta, item), null, null, null)

        // Title and meta follow the same style flag.
        TitleStyleHelper.applyStyle(title, item.isShowTileTitle)
        TitleStyleHelper.applyStyle(meta, item.isShowTileTitle)

    }

    private fun getVisibilityForProgress(playTime: Int) =
        if (playTime > 0) View.VISIBLE else View.GONE

    /**
     * Tries logo, then imageCover16x9, then itemImageUri. An empty string counts as
     * missing.
     */
    private fun getPosterUri(item: ProductTileUiModel<*>) =
        if (item.iImageUiModel.logo.isNotEmpty()) Uri.parse(item.iImageUiModel.logo) else if (item.iImageUiModel.imageCover16x9
                .isNotEmpty()
        ) Uri.parse(item.iImageUiModel.imageCover16x9) else item.iImageUiModel.itemImageUri

    /**
     * Live items have no cover fallback, so an empty logo goes straight to itemImageUri.
     */
    private fun getThumbUri(item: OttLiveUiModel<*>) =
        if (item.iImageUiModel.logo.isNotEmpty()) Uri.parse(item.iImageUiModel.logo) else item.iImageUiModel.itemImageUri

    // The lock overlay is shown only for paid content that has not been purchased
    private fun getOverlayVisibility(item: CatalogItemUiModel<*>) =
        if (item is OttLiveUiModel<*>) {
            if (item.paidProductInfo.available || !item.paidProductInfo.isPaid) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else if (item is ProductTileUiModel<*>) {
            if (item.paidProductInfo.available || !item.paidProductInfo.isPaid) {
                View.GONE
            } else View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Items of any other type get a null image.
     */
    private fun getImageUri(item: CatalogItemUiModel<*>) =
        if (item is ProductTileUiModel<*>) getPosterUri(item) else if (item is OttLiveUiModel<*>) getThumbUri(
            item
        ) else null

    private fun getMetaDrawable(
        meta: AppCompatTextView, item: CatalogItemUiModel<*>
    ): Drawable? {
        // Only live items get the clock icon, tinted to colorOnBackground. setCompoundDrawables
        // uses the drawable's own bounds, so they are set to a square matching the text size; for
        // example, 24 px text gives 24 by 24 bounds.
        var drawable: Drawable? =
            if (item is OttLiveUiModel<*>) ContextCompat.getDrawable(
                meta.context,
                R.drawable.ic_time_small
            ) else null
        drawable?.let {
            it.setTint(
                MaterialColors.getColor(
                    meta,
                    R.attr.colorOnBackground
                )
            )
            it.setBounds(
                0, 0, meta.textSize.toInt(), meta.textSize.toInt()
            )
        }
        return drawable
    }

    private fun getMetaText(item: CatalogItemUiModel<*>): String? {
        if (item is OttLiveUiModel<*>) {
            // Live items show the formatted primaryImage value, or an empty string when it is
            // null. Other items get null text.
            return item.primaryImage?.let {
                it.formatDayAndTime()
            } ?: ""
        } else {
            return null
        }
    }

    private fun getTitleText(item: CatalogItemUiModel<*>): String? {
        // Live items use getDisplayTitle, product tiles use their title, and anything else gets
        // null.
        return if (item is OttLiveUiModel<*>) {
            item.getDisplayTitle()
        } else if (item is ProductTileUiModel<*>) {
            item.title
        } else null
    }


    private fun handleClick(
        catalogItemPresenter: CatalogItemPresenter<DEEPLINK>,
        item: CatalogItemUiModel<DEEPLINK>,
        view: View
    ) {
        // A click always passes false as the second argument.
        catalogItemPresenter.listener?.onItemSelectionChanged(item, false)
    }
}
