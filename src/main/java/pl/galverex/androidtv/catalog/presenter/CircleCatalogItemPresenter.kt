/*
 * Presents catalog item cards in a circle layout inside a grid. When a card is created it reads
 * the card size that the parent BaseGridView carries in its tag and applies it. Binding is
 * deferred: bindItem posts a Runnable to the card's text container and records it in pendingBinds,
 * keyed by view holder. A rebind or an unbind cancels any pending Runnable, so a recycled holder
 * never receives an older item's content. The focus listener is set once at creation and reads
 * whatever cardModel is bound when focus changes.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.catalog.binding.CarouselItemCardBinding as CircleCatalogItemCardBinding
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter.CardSize
import pl.galverex.androidtv.catalog.utils.binding.bindBadge
import pl.galverex.androidtv.catalog.utils.binding.bindImage
import pl.galverex.androidtv.catalog.utils.binding.bindProgress
import app.catalog.CatalogItemUiModel
import util.setTitleVisibility

/**
 * The property setter is renamed for the JVM because its default name would clash with the
 * explicit setClickListener function below, which has the same signature.
 */
class CircleCatalogItemPresenter<DEEPLINK>(
    @set:JvmName("assignClickListener")
    var clickListener: SelectionListener<DEEPLINK>? = null,
    val callbacks: ItemStateListener? = null
) : BasePresenter<CatalogItemUiModel<DEEPLINK>, CircleCatalogItemCardBinding>() {

    var focusListener: ((Boolean) -> Unit)? = null

    /**
     * Holds at most one queued bind per view holder. An entry is removed when its Runnable runs,
     * when the holder is rebound, or when it is unbound.
     */
    private val pendingBinds = mutableMapOf<DataBindingViewHolder<CircleCatalogItemCardBinding>, Runnable>()

    private fun bindContent(binding: CircleCatalogItemCardBinding, item: CatalogItemUiModel<*>) {
        // The image load is posted again to the image view's own queue, so it runs after the rest
        // of this deferred bind.
        binding.image.post {
            binding.image.bindImage(item.iImageUiModel.itemImageUri, scaleType = ImageView.ScaleType.CENTER_CROP)
        }
        binding.badgeTextView.bindBadge(item.productBadge)

        binding.sectionMainProgressBar.bindProgress(item.playTime, item.durationSecs)
        binding.title.text = item.getTitle()
        binding.title.setTitleVisibility(item.isShowTileTitle)
    }

    /**
     * Cancels a bind that has not run yet before detaching the click listener. Without this, a
     * queued Runnable could rebind a holder that has already been released.
     */
    public override fun unbindViewHolder(viewHolder: DataBindingViewHolder<CircleCatalogItemCardBinding>) {
        pendingBinds.remove(viewHolder)?.let { viewHolder.binding.textContainer.removeCallbacks(it) }
        viewHolder.binding.textContainer.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    /**
     * ProductTileUiModel and the fallback both use title. Only OttLiveUiModel supplies a different
     * display title.
     */
    private fun CatalogItemUiModel<*>.getTitle(): String? = when (this) {
        is ProductTileUiModel -> title
        is OttLiveUiModel -> getDisplayTitle()
        else -> title
    }

    override fun createBinding(parent: ViewGroup?): CircleCatalogItemCardBinding {
        return DataBindingUtil.inflate<CircleCatalogItemCardBinding>(
            LayoutInflater.from(parent?.context),
            LayoutIds.circle_catalog_item_card,
            parent,
            false
        ).also {
            it.applyCardDimensions(parent)
        }
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<CircleCatalogItemCardBinding>,
        item: CatalogItemUiModel<DEEPLINK>?
    ) {
        if (item == null) return
        // Drops the previous queued bind for this holder so only the newest item is bound when the
        // queue runs.
        pendingBinds.remove(viewHolder)?.let { viewHolder.binding.textContainer.removeCallbacks(it) }
        val bind = Runnable {
            // Removes its own entry first, so the map never keeps a Runnable that has already run.
            pendingBinds.remove(viewHolder)
            Logger.d("onBindViewHolder")
            viewHolder.binding.cardModel = item
            bindContent(viewHolder.binding, item)
            // The click listener captures this item, and a rebind replaces it.
            viewHolder.binding.textContainer.setOnClickListener {
                clickListener?.onItemSelectionChanged(item, false)
            }
        }
        pendingBinds[viewHolder] = bind
        viewHolder.binding.textContainer.post(bind)
    }

    fun setClickListener(clickListener: SelectionListener<DEEPLINK>?) {
        this.clickListener = clickListener
    }

    /**
     * Does nothing to the card when the parent is not a BaseGridView or its tag holds no CardSize.
     * The focus listener is still installed.
     */
    private fun CircleCatalogItemCardBinding.applyCardDimensions(parent: ViewGroup?) {
        (parent as? BaseGridView)
            ?.tag
            // null when the tag holds no card size
            ?.let { it as? CardSize }
            ?.let { dimensions ->
                Logger.d(dimensions.toString())
                with(cardView) {
                    // Assumes the card view sits in a ConstraintLayout. Any other parameters type
                    // makes this cast throw.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    if (dimensions is CardSize.Width) {
                        params.width = dimensions.value
                    }
                    // The "H," prefix tells ConstraintLayout to compute the height from the width.
                    // A 16:9 ratio with width 424 therefore yields a height of about 238.
                    params.dimensionRatio =
                        "H, ${dimensions.imageAspectRatioImageView.x}:${dimensions.imageAspectRatioImageView.y}"
                    layoutParams = params
                }
            }
        textContainer.setOnFocusChangeListener { view, hasFocus ->
            focusListener?.invoke(hasFocus)
            // The model is read at focus time, so before the deferred bind runs it may still be
            // null or hold the previous item.
            cardModel?.let { it.notifyFocus(hasFocus, it, callbacks) }
        }
    }
}
