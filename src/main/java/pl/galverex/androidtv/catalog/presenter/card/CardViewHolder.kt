package pl.galverex.androidtv.catalog.presenter.card

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import app.catalog.binding.CardBinding
import app.catalog.binding.CardContainerBindingBase
import app.catalog.binding.CardMediaBindingBase
import coil.Coil
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import colors.parseColorSafe
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.Modifier
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewElement
import card.modifiers.ViewGroupElement
import pl.galverex.androidtv.catalog.R
import catalog.util.ProgressCalculator
import catalog.util.buildScaledUrl

/**
 * ViewHolder rendering a catalog card from its media and supporting text modifiers.
 *
 * @param DEEPLINK The deeplink type of the bound items
 */
open class CardViewHolder<DEEPLINK>(
    private val binding: CardBinding,
    private val media: MediaModifier = MediaModifier,
    private val supportingText: SupportingTextModifier = SupportingTextModifier,
    private val handleCardContainer: (ConstraintLayout, CatalogItemUiModel<DEEPLINK>) -> Unit = { _, _ -> },
    private val onFocusChange: ((Boolean) -> Unit)? = null,
) : Presenter.ViewHolder(binding.root) {

    private var currentItem: CatalogItemUiModel<DEEPLINK>? = null

    private var focusWrapper: View.OnFocusChangeListener? = null

    /**
     * Get the currently bound item for external access.
     */
    val item: CatalogItemUiModel<DEEPLINK>?
        get() = currentItem

    open fun bind(item: CatalogItemUiModel<DEEPLINK>) {
        // Set first: every helper below reads currentItem and does nothing when it is null.
        currentItem = item

        // Apply media modifiers formed by a body
        media.bindMedia()

        // Apply supporting text modifiers formed by a body
        supportingText.bindSupportingText()

        // Runs before updateChannelTitle, whose visibility for ProductTileUiModel overrides the
        // GONE that loadItemImage sets.
        updateGradient(binding)
        updateProgress(binding)
        updateChannelTitle(binding)
        // Erased generics mean this cast is never checked here; a mismatched deeplink type fails
        // only where handleCardContainer uses it.
        @Suppress("UNCHECKED_CAST")
        handleCardContainer(binding.media.cardContainer, item as CatalogItemUiModel<DEEPLINK>)
        // Runs on every bind, so the current onFocusChange is wrapped around whatever listener the
        // container holds at that moment, unless it already holds this holder's wrapper.
        setupFocusListener(binding)
    }

    fun MediaModifier.bindMedia() {
        val item = currentItem ?: return

        // Modifier is only the starting accumulator; it is returned unchanged, so the fold just
        // visits every element in order.
        fold(Modifier) { acc, element ->
            val mediaView = binding.media.mediaViewOf(element)
            // Made visible before element.bind, so an element can still hide its own view.
            mediaView.visibility = View.VISIBLE
            element.bind(mediaView, item)
            acc
        }
    }

    fun SupportingTextModifier.bindSupportingText() {
        val item = currentItem ?: return

        // Supporting text visibility depends on showTileTitle setting
        fold(Modifier) { acc, element ->
            val textView = binding.supportingTextContainer.supportingTextViewOf(element)
            // INVISIBLE rather than GONE keeps the text's space in the layout when tile titles are
            // off.
            textView.visibility = if (item.isShowTileTitle) View.VISIBLE else View.INVISIBLE
            element.bind(textView, item)
            acc
        }
    }

    // Replaces the item without touching any view; the change shows only the next time a helper
    // that reads currentItem runs.
    fun setItem(item: CatalogItemUiModel<DEEPLINK>?) {
        currentItem = item
    }

    /**
     * Load item image into ImageView.
     */
    fun ImageView.loadImage(imageUri: Uri?): Disposable {
        // A null uri is passed on as a null request value rather than skipping the load.
        val finalUri =
            if (imageUri != null) {
                imageUri.buildScaledUrl(this)
            } else {
                null
            }

        val requestBuilder =
            ImageRequest
                .Builder(context)
                .data(finalUri)
        configureRequest(requestBuilder)
        val imageRequest =
            requestBuilder
                .listener(ImageLoadListener(this, imageUri))
                .build()

        // The returned Disposable is the only handle for cancelling this request.
        return Coil
            .imageLoader(context)
            .enqueue(imageRequest)
    }

    fun ImageView.configureRequest(builder: ImageRequest.Builder) {
        // Set on the view itself, not on the request, so it also applies to whatever is shown
        // before the load finishes.
        scaleType = ImageView.ScaleType.CENTER_CROP
        builder.crossfade(true)
    }

    fun loadItemImage(
        binding: CardBinding,
        item: CatalogItemUiModel<*>,
    ) {
        val imageView = binding.media.image
        val imageUri = item.iImageUiModel.itemImageUri
        imageView.foreground = null
        imageView.loadImage(imageUri)

        binding.media.gradient.visibility = View.GONE
        binding.media.channelTitle.visibility = View.GONE
    }

    fun updateGradient(binding: CardBinding) {
        val item = currentItem ?: return

        if (item is ProductTileUiModel) {
            val sortTitle = item.sortTitle

            // A non-blank sortTitle is parsed as a colour and used as the background; no image is
            // loaded in that case.
            if (!sortTitle.isNullOrBlank()) {
                binding.media.image.foreground = null
                binding.media.image.background =
                    ColorDrawable(parseColorSafe(sortTitle))
                binding.media.gradient.visibility = View.VISIBLE
            } else {
                loadItemImage(binding, item)
            }
        } else {
            binding.media.image.background = null
            // Non-product items show the gradient only if the item was focused at bind time; focus
            // changes later do not update it.
            binding.media.gradient.visibility = if (item.isItemFocused) View.VISIBLE else View.GONE
        }
    }

    fun updateChannelTitle(binding: CardBinding) {
        val item = currentItem ?: return

        if (item is ProductTileUiModel) {
            binding.media.channelTitle.text = item.liveTitle
            binding.media.channelTitle.visibility = View.VISIBLE
        } else {
            binding.media.channelTitle.visibility = View.GONE
        }
    }

    fun updateProgress(binding: CardBinding) {
        val item = currentItem ?: return

        // Live items never show progress, whatever their times are.
        if (item is OttLiveUiModel) {
            binding.media.progress.visibility = View.GONE
            return
        }

        val showProgress =
            when {
                // Both values are passed to ProgressCalculator, and the bar is on a 0–100 scale.
                item.primaryImage != null && item.secondaryImage != null -> {
                    binding.media.progress.apply {
                        visibility = View.VISIBLE
                        max = 100
                        progress =
                            ProgressCalculator.progressPercent(
                                start = item.primaryImage!!,
                                end = item.secondaryImage!!,
                            )
                    }
                    true
                }
                // Raw seconds against durationSecs: playTime 30 of durationSecs 120 fills a
                // quarter of the bar.
                item.playTime > 0 -> {
                    binding.media.progress.apply {
                        visibility = View.VISIBLE
                        max = item.durationSecs
                        progress = item.playTime
                    }
                    true
                }
                else -> false
            }

        if (!showProgress) {
            binding.media.progress.visibility = View.GONE
        }
    }

    fun setupFocusListener(binding: CardBinding) {
        // The listener already on the container runs first, then the optional callback.
        val defaultListener = binding.media.cardContainer.onFocusChangeListener
        if (defaultListener != null && defaultListener === focusWrapper) return

        val wrapper = View.OnFocusChangeListener { v, hasFocus ->
            defaultListener?.onFocusChange(v, hasFocus)
            onFocusChange?.invoke(hasFocus)
        }
        focusWrapper = wrapper
        binding.media.cardContainer.onFocusChangeListener = wrapper
    }

    /**
     * Clears the bound item and hides the modifier views.
     */
    open fun unbind() {
        // The unbind helpers do not read currentItem, so clearing it first is harmless.
        currentItem = null

        // Apply unbind modifiers formed by a body
        media.unbindMedia()
        supportingText.unbindSupportingText()
    }

    fun MediaModifier.unbindMedia() {
        fold(Modifier) { acc, element ->
            val mediaView = binding.media.mediaViewOf(element)
            // INVISIBLE keeps the card's layout size while it is unbound.
            mediaView.visibility = View.INVISIBLE
            element.unbind(mediaView)
            acc
        }
    }

    fun SupportingTextModifier.unbindSupportingText() {
        fold(Modifier) { acc, element ->
            val textView = binding.supportingTextContainer.supportingTextViewOf(element)
            textView.visibility = View.INVISIBLE
            element.unbind(textView)
            acc
        }
    }

    /**
     * Map [Modifier.Element] to [View] depending on element type.
     *
     * See [mediaViewById] for element mapping in case of [ViewElement]
     *
     * @param element element to query layout resource id if [Modifier.Element] is a [ViewElement] instance
     * @return [View] matching element type
     */
    private fun CardContainerBindingBase.mediaViewOf(element: Modifier.Element<*, *>): android.view.View =
        when (element) {
            is ViewGroupElement -> this.cardContainer
            is ViewElement -> this.mediaViewById(element.layoutResId)
            else -> throw Exception("Unsupported Modifier.Element: $element")
        }

    /**
     * Map [Modifier.Element] to [View] depending on element type.
     *
     * See [supportingTextViewById] for element mapping in case of [ViewElement]
     *
     * @param element element to query layout resource id if [Modifier.Element] is a [ViewElement] instance
     * @return [View] matching element type
     */
    private fun CardMediaBindingBase.supportingTextViewOf(element: Modifier.Element<*, *>): android.view.View =
        when (element) {
            is ViewGroupElement -> this.mediaContainer
            is ViewElement -> this.supportingTextViewById(element.layoutResId)
            else -> throw Exception("Unsupported Modifier.Element: $element")
        }

    /**
     * Maps a layout resource id to the matching view of this binding, falling back to a lookup in the root view.
     *
     * @param layoutResId layout resource id to map
     * @return [View] matching layout resource id
     */
    fun CardContainerBindingBase.mediaViewById(layoutResId: Int): android.view.View =
        when (layoutResId) {
            MediaCardPresenter.materialCardId -> progress
            MediaCardPresenter.imageId -> image
            MediaCardPresenter.badgeId -> badge
            MediaCardPresenter.gradientId -> gradient
            MediaCardPresenter.progressId -> progress
            MediaCardPresenter.ratingId -> rating!!
            MediaCardPresenter.chipGroupRightTopId -> chipGroupRightTop
            MediaCardPresenter.chipGroupRightBottomId -> chipGroupRightBottom
            MediaCardPresenter.chipGroupLeftTopId -> chipGroupLeftTop
            MediaCardPresenter.chipGroupLeftBottomId -> chipGroupLeftBottom
            else -> root.findViewById<android.view.View>(layoutResId)
        }

    /**
     * Maps a layout resource id to the matching view of this binding, falling back to a lookup in the root view.
     *
     * @param layoutResId layout resource id to map
     * @return [View] matching layout resource id
     */
    fun CardMediaBindingBase.supportingTextViewById(layoutResId: Int): android.view.View =
        when (layoutResId) {
            MediaCardPresenter.supportingTextId -> mediaContainer
            MediaCardPresenter.titleId -> secondaryText
            MediaCardPresenter.metaId -> primaryText
            MediaCardPresenter.startImageId -> mediaIcon
            else -> root.findViewById<android.view.View>(layoutResId)
        }

    /**
     * Image load listener that sets foreground on success, and on error sets a black background and logs the link.
     */
    private class ImageLoadListener(
        private val imageView: ImageView,
        private val imageUri: Uri?,
    ) : ImageRequest.Listener {
        override fun onError(
            request: ImageRequest,
            result: ErrorResult,
        ) {
            val context = imageView.context
            imageView.background =
                ColorDrawable(
                    context.resources.getColor(R.color.black, null),
                )

            Logger
                .tag("ImageLoadingError")
                .debug("Image loading error, check if link below is correct: \n $imageUri")
        }

        override fun onSuccess(
            request: ImageRequest,
            result: SuccessResult,
        ) {
            super.onSuccess(request, result)
            // Set as foreground so it draws over any background colour already on the view.
            imageView.foreground = result.drawable
        }
    }
}
