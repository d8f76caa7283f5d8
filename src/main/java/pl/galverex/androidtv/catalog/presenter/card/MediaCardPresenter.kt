/*
 * Creates and binds catalog cards for a leanback list. onCreateViewHolder inflates a CardBinding,
 * sizes it from the parent grid's CardSize tag, and adds one view for each view-group element of
 * the media and supporting-text modifier chains. Inflation happens once per view holder. Each
 * later bind or unbind goes to CardViewHolder, which receives the same chains and container hook.
 * CardSize is the contract between a row presenter that tags its grid and this presenter, which
 * reads that tag.
 */
package pl.galverex.androidtv.catalog.presenter.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.Presenter
import app.catalog.binding.CardBinding
import logging.Logger
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.Modifier
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewGroupElement
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.progressVisibility
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.shimmerImage
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withMediaChips
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.progressBar
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withDefaultPadding
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withLockIcon
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withSubtitleText
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withTitleText
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView

/**
 * The two chains fix which views every card gets at creation. handleCardContainer is passed
 * through unchanged to each view holder.
 */
open class MediaCardPresenter<DEEPLINK>(
    private val media: MediaModifier,
    private val supportingText: SupportingTextModifier,
    private val handleCardContainer: (ConstraintLayout, CatalogItemUiModel<DEEPLINK>) -> Unit
) : Presenter(), FocusCallbackHolder {
    /**
     * View ids are exposed here so code outside the card layout can look up card views through the
     * presenter.
     */
    companion object {
        val materialCardId = ViewIds.materialCard
        val imageId = ViewIds.image
        val badgeId = ViewIds.badge
        val gradientId = ViewIds.gradient
        val progressId = ViewIds.progress
        val ratingId = ViewIds.rating
        val chipGroupLeftTopId = ViewIds.chipGroupLeftTop
        val chipGroupLeftBottomId = ViewIds.chipGroupLeftBottom
        val chipGroupRightTopId = ViewIds.chipGroupRightTop
        val chipGroupRightBottomId = ViewIds.chipGroupRightBottom
        val supportingTextId = ViewIds.supportingText
        val titleId = ViewIds.title
        val metaId = ViewIds.meta
        val startImageId = ViewIds.startImage

        // The chip groups the chip modifiers bind: the live chip bottom left, the live time
        // bottom right (both shown while focused), the media chips top left.
        fun chipGroupStub() = chipGroupLeftBottomId
        fun appendedChipGroupStub() = chipGroupLeftTopId
        fun resetChipGroupStub() = chipGroupRightBottomId

        /**
         * Chain order: shimmer image, progress visibility, progress bar, then media chips.
         */
        private val mediaModifier: MediaModifier =
            MediaModifier.Companion
                .shimmerImage()
                .progressVisibility()
                .progressBar()
                .withMediaChips()

        /**
         * Chain order: default padding, subtitle text, title text, then lock icon.
         */
        val supportingTextModifier =
            SupportingTextModifier.Companion
                .withDefaultPadding()
                .withSubtitleText()
                .withTitleText()
                .withLockIcon()
    }
    /**
     * Only setFocusCallback replaces it, and it starts as null until that is called.
     */
    var focusListener: ((Boolean) -> Unit)? = null
        private set

    /**
     * The card is sized before any modifier view is added, so the added views are laid out inside
     * the final card dimensions.
     */
    fun inflateBinding(group: ViewGroup?): CardBinding {
        val binding = CardBinding.inflate(LayoutInflater.from(group?.context), group, false)
        applyCardDimensions(binding, group)

        media.bindMedia(binding = binding)
        supportingText.bindSupportingText(binding = binding)

        return binding
    }

    // Adds the view of every view-group element in the chain to the card's media container.
    fun MediaModifier.bindMedia(binding: CardBinding) {
        // The fold serves only as iteration: the accumulator is ignored and each step returns
        // Modifier. Views are added in the order the chain folds them, and elements that are not
        // ViewGroupElement add nothing.
        fold(Modifier) { _, element ->
            if (element is ViewGroupElement) {
                val view = element.inflate(binding.media.cardContainer)
                binding.media.cardContainer.addView(view)
            }
            return@fold Modifier
        }
    }

    // Adds the view of every view-group element in the chain to the card's supporting text container.
    fun SupportingTextModifier.bindSupportingText(binding: CardBinding) {
        // Same iteration as bindMedia, but the views go into the supporting-text container.
        fold(Modifier) { _, element ->
            if (element is ViewGroupElement) {
                val view = element.inflate(binding.supportingTextContainer.mediaContainer)
                binding.supportingTextContainer.mediaContainer.addView(view)
            }
            return@fold Modifier
        }
    }

    /**
     * Called with the parent passed to onCreateViewHolder. This is why a row presenter must tag
     * its grid before the adapter creates cards.
     */
    fun applyCardDimensions(binding: CardBinding, group: ViewGroup?) {
        // Only a BaseGridView parent whose tag is a CardSize resizes the card; otherwise the inflated
        // layout dimensions stay.
        if (group is BaseGridView) {
            (group.tag as? CardSize)?.let { cardDimensions ->
                Logger.d("cardDimensions: $cardDimensions")
                binding.cardLayout.apply {
                    // Relies on cardLayout having ConstraintLayout params from inflation.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // A Height size leaves the inflated width untouched and changes only the
                    // ratio.
                    if (cardDimensions is CardSize.Width) {
                        params.width = cardDimensions.value
                    }
                    // H means the height follows from the width: x 16 and y 9 give
                    // "H, 16:9", so a card 320 px wide is 180 px high.
                    params.dimensionRatio =
                        "H, ${cardDimensions.imageAspectRatioImageView.x}:${cardDimensions.imageAspectRatioImageView.y}"
                    // Assigned back so the view picks up the changed width and ratio.
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Stores the callback for the focusListener field.
     */
    override fun setFocusCallback(callback: (Boolean) -> Unit) {
        this.focusListener = callback
    }

    /**
     * A mismatched holder or item is ignored silently, which leaves the card showing whatever it
     * last bound.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        if (viewHolder !is CardViewHolder<*>) return
        if (item !is CatalogItemUiModel<*>) return

        (viewHolder as CardViewHolder<DEEPLINK>).bind(item as CatalogItemUiModel<DEEPLINK>)
    }

    /**
     * Each holder receives the same chain instances that inflateBinding used, so binding targets
     * the views those chains added.
     */
    override fun onCreateViewHolder(group: ViewGroup?): Presenter.ViewHolder =
        CardViewHolder(
            binding = inflateBinding(group),
            media = media,
            supportingText = supportingText,
            handleCardContainer = handleCardContainer
        )

    /**
     * Holders of another type are left alone.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        if (viewHolder !is CardViewHolder<*>) return
        viewHolder.unbind()
    }

    /**
     * Height and Width carry the same data. Only the subclass tells applyCardDimensions whether to
     * set the width.
     */
    sealed class CardSize(
        open val value: Int,
        open val imageAspectRatioImageView: AspectRatioImageView.AspectRatioValues
    ) {

        class Height(
            override val value: Int,
            override val imageAspectRatioImageView: AspectRatioImageView.AspectRatioValues
        ) : CardSize(value, imageAspectRatioImageView) {

            /**
             * Equality needs the same subclass, so a Height and a Width with equal values are
             * never equal, even though their hash codes match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Height) return false

                if (value != other.value) return false
                if (imageAspectRatioImageView != other.imageAspectRatioImageView) return false

                return true
            }

            override fun hashCode(): Int {
                // Example: value 200 with a ratio hash of 5 gives 200 * 31 + 5 = 6205.
                return value * 31 + imageAspectRatioImageView.hashCode()
            }

            override fun toString(): String {
                return "Height(value=$value, imageAspectRatioImageView=$imageAspectRatioImageView)"
            }
        }

        class Width(
            override val value: Int,
            override val imageAspectRatioImageView: AspectRatioImageView.AspectRatioValues
         ) : CardSize(value, imageAspectRatioImageView) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Same rule as Height.equals: only another Width with equal value and ratio values
                // matches.
                if (other !is Width) return false

                if (value != other.value) return false
                if (imageAspectRatioImageView != other.imageAspectRatioImageView) return false

                return true
            }

            override fun hashCode(): Int {
                // Same formula as Height.hashCode, so equal Widths hash alike.
                return value * 31 + imageAspectRatioImageView.hashCode()
            }

            override fun toString(): String {
                return "Width(value=$value, imageAspectRatioImageView=$imageAspectRatioImageView)"
            }
        }
    }
}
