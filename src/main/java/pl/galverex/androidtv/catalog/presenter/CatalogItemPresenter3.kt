/*
 * Binds catalog item models to a card layout, and routes focus and click events on the card's info
 * container to this presenter's listeners. createBinding inflates the card and, if the parent grid
 * carries a CardSize tag, gives the image a dimension ratio. bindItem then attaches the listeners
 * and fills in the badge, rating icon, progress, title and subtitle. Title, subtitle and image
 * source depend on the model subtype: OttLiveUiModel and ProductTileUiModel have their own
 * branches, and other models use the generic fields. unbindViewHolder clears only the click
 * listener; the focus listener stays until the next bind replaces it.
 */
package pl.galverex.androidtv.catalog.presenter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.catalog.binding.CatalogItemCardBinding
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.utils.binding.bindBadge
import pl.galverex.androidtv.catalog.utils.binding.bindRatingImage
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import util.TitleStyleHelper
import catalog.util.formatDayAndTime

/**
 * listener receives clicks on any bound card, and config is passed along to the model's
 * notifyFocus on every focus change.
 */
class CatalogItemPresenter3<DEEPLINK>(
    var listener: SelectionListener<DEEPLINK>? = null,
    private val config: ItemStateListener? = null,
) : BasePresenter<CatalogItemUiModel<DEEPLINK>, CatalogItemCardBinding>() {
    /**
     * Shared by every card this presenter binds, and called with the focus state before the model
     * itself is notified.
     */
    var focusListener: ((Boolean) -> Unit)? = null

    override fun createBinding(group: ViewGroup?): CatalogItemCardBinding {
        val inflater = LayoutInflater.from(group?.context)
        val binding = DataBindingUtil.inflate<CatalogItemCardBinding>(
            inflater,
            LayoutIds.catalog_item_card,
            group,
            false,
        )

        // The ratio is applied only once, when the view is created, so a recycled view keeps the
        // ratio of the grid it was first inflated into.
        applyAspectRatio(binding, group)

        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<CatalogItemCardBinding>,
        model: CatalogItemUiModel<DEEPLINK>?,
    ) {
        // A null model returns early, leaving the recycled view's previous content and listeners
        // as they were.
        model ?: return
        val binding = viewHolder.binding

        // The lambda captures this bind's model, so a recycled view reports the model bound last
        // rather than an earlier one.
        binding.infoContainer.setOnFocusChangeListener { view, focus ->
            onFocusChanged(this, model, view, focus)
        }

        bindItem(binding, model)

        binding.infoContainer.setOnClickListener { view ->
            onClick(this, model, view)
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<CatalogItemCardBinding>) {
        // Only the click listener is removed here; the focus listener set in bindItem stays
        // attached.
        viewHolder.binding.infoContainer.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    /**
     * A playTime of 0 or below hides the progress UI (GONE); for example, 1 or more shows it.
     */
    private fun visibilityForProgress(progress: Int) =
        if (progress > 0) View.VISIBLE else View.GONE

    private fun bindItem(binding: CatalogItemCardBinding, model: CatalogItemUiModel<*>) {
        // Posting to the view's queue defers the load until after this bind returns, instead of
        // running it inline.
        binding.image.post {
            loadImage(model, binding)
        }

        binding.badge.bindBadge(model.productBadge)

        // A missing rating is passed as Int.MAX_VALUE, so bindRatingImage always receives a
        // non-null Int.
        binding.icon.bindRatingImage(model.rating ?: Int.MAX_VALUE)

        // The overlay and the progress bar share one visibility. max is set before progress so
        // that ProgressBar does not clamp the value against the old max; for example, durationSecs
        // 3600 and playTime 1200 fill a third of the bar.
        val visibility = visibilityForProgress(model.playTime)
        binding.overlay.visibility = visibility
        binding.progressBar.max = model.durationSecs
        binding.progressBar.progress = model.playTime
        binding.progressBar.visibility = visibility

        binding.titleText.text = buildTitle(model)
        binding.durationText.text = buildSubtitle(model)
        binding.durationText.visibility = getSubtitleVisibility(model)
        TitleStyleHelper.applyStyle(
            view = binding.titleText,
            showTileTitle = model.isShowTileTitle
        )
    }

    /**
     * Only OttLiveUiModel differs here; ProductTileUiModel and every other model use model.title.
     */
    private fun buildTitle(model: CatalogItemUiModel<*>): String = when(model) {
        is ProductTileUiModel -> model.title
        is OttLiveUiModel -> model.getDisplayTitle()
        else -> model.title
    }

    /**
     * Yields an empty string for any non-OttLive model, and for an OttLive model whose
     * primaryImage is null.
     */
    private fun buildSubtitle(model: CatalogItemUiModel<*>): String = if (model is OttLiveUiModel) model.primaryImage?.formatDayAndTime() ?: "" else ""

    /**
     * The order of checks matters: a hidden tile title gives INVISIBLE, keeping the layout space
     * even for OttLive. A shown title gives VISIBLE only for OttLive and GONE for everything else.
     */
    private fun getSubtitleVisibility(model: CatalogItemUiModel<*>): Int = when {
        !model.isShowTileTitle -> View.INVISIBLE
        model is OttLiveUiModel -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * An OttLive model with an empty logo falls through to the type-based loader below, as does
     * every model that is not a ProductTile. ProductTile always loads itemImageUri directly,
     * skipping the loader's type-based scale choice.
     */
    private fun loadImage(model: CatalogItemUiModel<*>, binding: CatalogItemCardBinding) {
        when {
            model is OttLiveUiModel && model.iImageUiModel.logo.isNotEmpty() -> {
                binding.image.setImageExt(Uri.parse(model.iImageUiModel.logo))
            }
            model is ProductTileUiModel -> {
                binding.image.setImageExt(model.iImageUiModel.itemImageUri)
            }
            else -> binding.image.loadImage(model.type, model.iImageUiModel.itemImageUri)
        }
    }

    /**
     * Callers pass this presenter as presenter, so config and focusListener come from the instance
     * that bound the card.
     */
    private fun onFocusChanged(
        presenter: CatalogItemPresenter3<DEEPLINK>,
        model: CatalogItemUiModel<DEEPLINK>,
        view: View,
        hasFocus: Boolean
    ) {
        presenter.focusListener?.invoke(hasFocus)
        model.notifyFocus(hasFocus, model, presenter.config)
    }

    private fun onClick(
        presenter: CatalogItemPresenter3<DEEPLINK>,
        model: CatalogItemUiModel<DEEPLINK>,
        view: View
    ) {
        // A click is reported with false as the second argument; nothing happens if no listener is
        // set.
        presenter.listener?.onItemSelectionChanged(model, false)
    }

    private fun applyAspectRatio(binding: CatalogItemCardBinding, group: ViewGroup?) {
        // Does nothing unless the parent is a BaseGridView whose tag is a CardSize;
        // OneLineRowPresenter sets such a tag on its list.
        val container = group as? BaseGridView ?: return
        val size = container.tag as? MediaCardPresenter.CardSize ?: return

        Logger.debug(size.imageAspectRatioImageView.toString())

        binding.image.let {
            // The cast requires the image's layout params to be ConstraintLayout.LayoutParams;
            // anything else throws ClassCastException.
            val params = it.layoutParams as ConstraintLayout.LayoutParams

            // The "H" prefix makes ConstraintLayout derive the height from the width; for example,
            // x 16 and y 9 give a 320 px wide image a height of 180 px.
            params.dimensionRatio = "H, ${size.imageAspectRatioImageView.x}:${size.imageAspectRatioImageView.y}"

            // Assigning the params back requests a new layout, so the changed ratio takes effect.
            it.layoutParams = params
        }
    }
}
