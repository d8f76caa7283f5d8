/*
 * Shows a catalog item as a card and forwards its focus and click events. When a card is created
 * inside a grid whose tag holds a CardSize, its width and aspect ratio come from that tag. Binding
 * fills the image, badge, progress, title and rating. It also installs focus and click handlers
 * that pass through companion helpers. Focus goes to the item's own notifyFocus together with
 * cardConfig, and clicks go to the selection listener, which is read at click time. Unbinding
 * clears only the click listener; the focus listener is simply replaced on the next bind.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.catalog.binding.CatalogItemCardBinding
import logging.Logger
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.utils.binding.bindBadge
import pl.galverex.androidtv.catalog.utils.binding.bindRatingImage
import catalog.util.setVisible

/**
 * The JVM name keeps the property setter from clashing with the explicit setListener method, which
 * has the same JVM signature.
 */
class CatalogItemCardPresenter<DEEPLINK>(
    @set:JvmName("assignListener")
    var listener: SelectionListener<DEEPLINK>? = null,
    private val cardConfig: ItemStateListener? = null
) :
    BasePresenter<CatalogItemUiModel<DEEPLINK>?, CatalogItemCardBinding>() {

    override fun createBinding(parent: ViewGroup?): CatalogItemCardBinding = DataBindingUtil.inflate<CatalogItemCardBinding>(
        LayoutInflater.from(parent?.context), LayoutIds.catalog_item_card,
        parent, false
    ).apply {
        // Sizing happens once per view, at creation, so a view keeps its size when it is rebound
        // to other items.
        applyAspectRatio(this, parent)
    }

    override fun bindItem(viewHolder: DataBindingViewHolder<CatalogItemCardBinding>, item: CatalogItemUiModel<DEEPLINK>?) {
        item?.let {
            val binding = viewHolder.binding
            bindItemData(binding, item)
            binding.infoContainer.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(item, this, view, hasFocus)
            }
            binding.root.setOnClickListener {
                onItemClicked(this, item, it)
            }
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<CatalogItemCardBinding>) {
        viewHolder.binding.root.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    /**
     * Sets height of the whole card depending of the parent that hold that card
     */
    fun applyAspectRatio(binding: CatalogItemCardBinding, parent: ViewGroup?) {
        // With any other parent, or with no CardSize in the grid's tag, the card keeps the size
        // given in its layout.
        if (parent is BaseGridView) {
            val mediaCardSize = parent.tag as? MediaCardPresenter.CardSize
            if (mediaCardSize != null) {
                Logger.debug(mediaCardSize.toString())
                val view: View = binding.card
                val layoutParams: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Only the Width variant sets a width; for other variants the layout's width
                // stays, and only the ratio changes.
                if (mediaCardSize is MediaCardPresenter.CardSize.Width) {
                    layoutParams.width = mediaCardSize.value
                }
                // The "H" prefix makes ConstraintLayout derive the height from the width; with
                // x=16, y=9 and a width of 320 px, the card becomes 180 px tall.
                layoutParams.dimensionRatio = buildString {
                    append("H, ")
                    append(mediaCardSize.imageAspectRatioImageView.x)
                    append(":")
                    append(mediaCardSize.imageAspectRatioImageView.y)
                }
                // The layout params are assigned back so the view requests a new layout with them.
                view.layoutParams = layoutParams
            }
        }
    }

    fun bindItemData(binding: CatalogItemCardBinding, item: CatalogItemUiModel<DEEPLINK>) {
        // The image load is posted to the view's queue, so it runs after this bind returns rather
        // than during it.
        binding.image.post {
            loadCardImage(binding, item)
        }
        binding.badge.bindBadge(item.productBadge)

        // The overlay and the progress bar both show only when playTime is above 0; for example,
        // playTime 120 with durationSecs 600 shows the bar at 120 of 600.
        val progressVisibility = visibilityFor(item.playTime)
        binding.overlay.visibility = progressVisibility
        binding.progressBar.apply {
            max = item.durationSecs
            progress = item.playTime
            visibility = progressVisibility
        }

        binding.titleText.text = item.title

        binding.icon.bindRatingImage(item.rating ?: Int.MAX_VALUE)

        // The title and the duration text are shown or hidden together by the same flag.
        binding.titleText.setVisible(item.isShowTileTitle)
        binding.durationText.setVisible(item.isShowTileTitle)
    }

    /**
     * Zero and negative values both give GONE.
     */
    fun visibilityFor(value: Int) = if (value > 0) View.VISIBLE else View.GONE

    fun setListener(listener: SelectionListener<DEEPLINK>?) {
        this.listener = listener
    }

    companion object {

        private fun <DEEPLINK> onItemClicked(
            presenter: CatalogItemCardPresenter<DEEPLINK>,
            item: CatalogItemUiModel<DEEPLINK>,
            view: View
        ) {
            presenter.listener?.onItemSelectionChanged(item, false)
        }

        private fun <DEEPLINK> onFocusChanged(
            item: CatalogItemUiModel<DEEPLINK>,
            presenter: CatalogItemCardPresenter<DEEPLINK>,
            view: View,
            hasFocus: Boolean
        ) {
            // The item handles its own focus; cardConfig may be null.
            item.notifyFocus(hasFocus, item, presenter.cardConfig)
        }

        private fun <DEEPLINK> CatalogItemCardPresenter<DEEPLINK>.loadCardImage(
            binding: CatalogItemCardBinding,
            item: CatalogItemUiModel<DEEPLINK>
        ) {
            binding.image.loadImage(item.type, item.iImageUiModel.itemImageUri)
        }
    }
}
