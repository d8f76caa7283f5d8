/*
 * Renders catalog cards. bind and bindItem store the item, then bindAll runs the modifiers and
 * picks artwork or a colour tile from the item type and tile layout. Product tiles then ask
 * LiveChannelHelper for the current channel and rebind through bindItem, which registers timer and
 * delayed-update subscriptions. Focus changes go to one of two renderers, chosen by the item's
 * isItemFocused flag. A lifecycle observer added in init refreshes on resume and clears
 * subscriptions on pause, and unbind clears them and drops the item.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.TilesLayout
import coil.imageLoader
import coil.request.ImageRequest
import colors.colorFromRecommendation
import app.catalog.binding.CardBinding
import app.utils.DimensionUtils
import catalog.util.buildScaledUrl
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import card.modifiers.MediaModifier
import card.modifiers.SupportingTextModifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.tv.utils.isOttProductType
import pl.galverex.androidtv.catalog.presenter.card.CardViewHolder
import resources.R

/**
 * Card holder that re-renders OTT tiles between artwork and a colour tile on focus changes, and
 * keeps bound product tiles current through LiveChannelHelper subscriptions.
 */
class TvpCatalogCardViewHolder<DEEPLINK>(
    private val binding: CardBinding,
    private val media: MediaModifier,
    private val supportingText: SupportingTextModifier,
    private val handleCardContainer: (ConstraintLayout, CatalogItemUiModel<DEEPLINK>) -> Unit,
    onFocusChange: ((Boolean) -> Unit)?,
    private val lifecycleOwner: LifecycleOwner?,
) : CardViewHolder<DEEPLINK>(binding, media, supportingText, handleCardContainer, onFocusChange),
    KoinComponent,
    View.OnFocusChangeListener {

    /**
     * Resolved lazily through Koin, so every subscribe, update and clear call in this holder goes
     * through this one helper.
     */
    private val viewModel: LiveChannelHelper by inject()

    /**
     * Runs before any bind, so a resume arriving first reaches refreshItem with no item and does
     * nothing.
     */
    init {
        setupLifecycleObserver()
        binding.root.onFocusChangeListener = this
    }

    /**
     * The delayed-update callback rebinds through this same method, so each update registers both
     * subscriptions again.
     */
    fun bindItem(item: CatalogItemUiModel<DEEPLINK>) {
        setItem(item)
        bindAll()
        // bindAll resets the image foreground through bindImage, so an already focused card gets
        // its focused rendering applied again instead of showing the unfocused layout.
        if (binding.root.hasFocus()) onFocusChange(binding.root, true)
        // Timer ticks only redraw progress; they do not rebind the whole card.
        viewModel.subscribeTimerUpdate { updateProgress(binding) }
        // A delayed update fetches the current channel, rebinds it, then refocuses so the focused
        // look matches the new item.
        viewModel.subscribeDelayedUpdate(item) {
            viewModel.updateCurrentChannel(item) {
                bindItem(it as CatalogItemUiModel<DEEPLINK>)
                refocusCard()
            }
        }
    }

    // Drops and regains focus so the focused state is redrawn for the updated item.
    private fun refocusCard() {
        // Unfocused cards are skipped, so a refresh never pulls focus onto them.
        if (binding.root.hasFocus()) {
            binding.root.clearFocus()
            binding.root.requestFocus()
        }
    }

    /**
     * Product tiles take their colour from sortTitle and OTT live items from liveColor, with
     * Color.BLACK passed as the default. Any other type yields null, which clears the foreground
     * when it is assigned.
     */
    private fun createBackgroundDrawable(item: CatalogItemUiModel<DEEPLINK>?): Drawable? {
        return when (item) {
            is ProductTileUiModel -> ColorDrawable(
                item.sortTitle.colorFromRecommendation(Color.BLACK)
            )

            is OttLiveUiModel -> ColorDrawable(
                item.liveColor.colorFromRecommendation(Color.BLACK)
            )

            else -> null
        }
    }

    // Switches the card between artwork and colour tile for live items as focus changes.
    private fun handleLiveRecommendation(
        binding: CardBinding,
        item: CatalogItemUiModel<DEEPLINK>,
        hasFocus: Boolean
    ) {
        // Cards that are not OTT product types keep their layout when focus changes.
        if (!item.type.isOttProductType) return

        binding.media.chipGroupLeftBottom.isVisible = hasFocus
        binding.media.chipGroupRightBottom.isVisible = hasFocus

        if (hasFocus) {
            // SERIAL items load the preview image without touching the foreground. Other types
            // clear the foreground first, so a colour tile set while unfocused does not cover the
            // artwork.
            if (item.type == CatalogItemType.SERIAL) {
                loadImage(
                    view = binding.media.image,
                    uri = item.iImageUiModel.previewImageUri
                )
            } else {
                binding.media.image.foreground = null
                loadImage(binding.media.image, uri = item.iImageUiModel.itemImageUri)
            }
            binding.media.channelTitle.isVisible = false
        } else {
            // Without a sortTitle there is no colour tile, so the item artwork is loaded instead.
            if (item.sortTitle.isNullOrBlank()) {
                loadItemImage(binding, item)
            } else {
                binding.media.image.foreground = createBackgroundDrawable(item)
                binding.media.gradient.isVisible = true
                binding.media.channelTitle.apply {
                    // The title text is liveTitle for product tiles and subtitle for any other OTT
                    // type.
                    text = if (item is ProductTileUiModel) {
                        item.liveTitle
                    } else {
                        item.subtitle
                    }
                    isVisible = true
                }
            }
        }
    }

    /**
     * Acts only on the NOT_KNOWN layout; cards with any other layout are left unchanged.
     * onFocusChange passes the holder's own binding, so this.binding and the parameter refer to
     * the same views.
     */
    private fun bindFocusedVodCard(
        binding: CardBinding,
        item: CatalogItemUiModel<DEEPLINK>,
        hasFocus: Boolean,
    ) {
        if (!item.type.isOttProductType) return

        // Focus shows the artwork only when the image URI string is not blank. Otherwise the
        // earlier state stays on screen.
        if (item.tilesLayout == TilesLayout.NOT_KNOWN && hasFocus &&
            !item.iImageUiModel.itemImageUri.toString().isBlank()
        ) {
            this.binding.media.image.foreground = null
            loadImage(this.binding.media.image, uri = item.iImageUiModel.itemImageUri)
            this.binding.media.channelTitle.isVisible = false
            this.binding.media.gradient.isVisible = false
            return
        }

        // On losing focus, a blank sortTitle brings back plain artwork, while a non-blank one
        // brings back the colour tile.
        if (item.tilesLayout == TilesLayout.NOT_KNOWN && !hasFocus) {
            if (item.sortTitle.isNullOrBlank()) {
                loadImage(
                    binding.media.image,
                    item.iImageUiModel.itemImageUri
                )
                binding.media.gradient.isVisible = false
                binding.media.channelTitle.isVisible = false
            } else {
                binding.media.image.foreground = createBackgroundDrawable(item)
                // Always true here, because of the type guard at the top of the method.
                binding.media.gradient.isVisible = item.type.isOttProductType
                binding.media.channelTitle.isVisible = item.type.isOttProductType
            }
        }
    }

    /**
     * A null uri gives the request null data. The view's configureRequest adjusts the builder
     * before the request is built, and enqueue loads it asynchronously into the view.
     */
    private fun loadImage(view: ImageView, uri: Uri?) {
        val imageLoader = view.context.imageLoader
        val requestBuilder = ImageRequest.Builder(view.context)
            .data(uri?.buildScaledUrl(view))
            .target(view)

        view.configureRequest(requestBuilder)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Public so that the pause observer, and callers outside the holder, can stop updates.
     */
    fun clearViewModel() {
        viewModel.clearSubscriptions()
    }

    /**
     * On resume, the current item is refreshed from the helper and rebound. Nothing happens when
     * no item is bound.
     */
    private fun refreshItem() {
        item?.let { currentItem ->
            viewModel.updateCurrentChannel(currentItem) { updatedItem ->
                bindItem(updatedItem as CatalogItemUiModel<DEEPLINK>)
            }
        }
    }

    /**
     * Clears both the drawable and the foreground, so a recycled view shows neither the previous
     * artwork nor a previous colour tile.
     */
    private fun resetImage(binding: CardBinding) {
        binding.media.image.apply {
            setImageDrawable(null)
            foreground = null
        }
    }

    /**
     * Choice made after the reset. ProductTileUiModel with NOT_KNOWN and sortTitle "News" gets a
     * colour tile plus gradient, and with a blank sortTitle it gets loadItemImage. With
     * LIVE_PREVIEW it gets itemImageUri artwork, with gradient and title hidden. OttLiveUiModel
     * with NOT_KNOWN gets a colour tile showing liveTitle, and with LIVE_PREVIEW it gets
     * previewImageUri. Every other combination keeps the empty image.
     */
    private fun bindImage(binding: CardBinding) {
        item?.apply {
            resetImage(binding)

            when (this) {
                is ProductTileUiModel -> when (tilesLayout) {
                    TilesLayout.NOT_KNOWN -> {
                        if (sortTitle.isNullOrBlank()) {
                            loadItemImage(binding, this)
                        } else {
                            binding.media.image.foreground =
                                createBackgroundDrawable(this)
                            binding.media.gradient.isVisible = true
                        }
                    }

                    TilesLayout.LIVE_PREVIEW -> {
                        binding.media.image.foreground = null
                        loadImage(
                            view = binding.media.image,
                            uri = iImageUiModel.itemImageUri
                        )
                        binding.media.gradient.isVisible = false
                        binding.media.channelTitle.isVisible = false
                    }


                    else -> {}
                }

                is OttLiveUiModel -> when (tilesLayout) {

                    TilesLayout.NOT_KNOWN -> {
                        binding.media.image.foreground = createBackgroundDrawable(this)
                        binding.media.channelTitle.isVisible = true
                        binding.media.channelTitle.text = liveTitle
                        binding.media.gradient.isVisible = true
                    }

                    TilesLayout.LIVE_PREVIEW -> {
                        loadImage(
                            view = binding.media.image,
                            uri = iImageUiModel.previewImageUri
                        )
                    }

                    else -> {}
                }

                else -> {}
            }
        }
    }

    /**
     * bindImage runs after updateChannelTitle and updateGradient, so its visibility changes win.
     * handleCardContainer runs last with the container and the bound item. Nothing runs when item
     * is null.
     */
    private fun bindAll() {
        item?.apply {
            media.bindMedia()
            supportingText.bindSupportingText()

            updateChannelTitle(binding)
            updateGradient(binding)
            updateProgress(binding)
            bindImage(binding)
            handleCardContainer(binding.media.cardContainer, this)
        }
    }

    /**
     * Without a lifecycleOwner the card is never refreshed on resume or cleared on pause
     * automatically.
     */
    private fun setupLifecycleObserver() {
        lifecycleOwner?.let { owner ->
            val observer = ChannelUpdatesLifecycleObserver(
                onResume = { refreshItem() },
                onPause = { clearViewModel() }
            )
            owner.lifecycle.addObserver(observer)
        }
    }

    /**
     * OTT live and product tiles get 8dp of bottom padding, and everything else gets 0. A null
     * item matches neither type, so it also gets 0.
     */
    private fun updatePadding() {
        val padding = if (item.let { it is OttLiveUiModel || it is ProductTileUiModel }) {
            DimensionUtils.getPixelFromDP(8)
        } else 0
        binding.root.setPadding(
            0,
            0,
            0,
            padding
        )
    }

    /**
     * OTT product types get the live red indicator, and others get the border colour. With no
     * item, the indicator is left unchanged.
     */
    private fun updateIndicatorColor() {
        val color =
            item?.let { itemNotNull ->
                when (itemNotNull.type.isOttProductType) {
                    true -> {
                        binding.root.context.getColor(R.color.red_live)
                    }

                    false -> {
                        binding.root.context.getColor(R.color.section_item_border_color)
                    }
                }
            } ?: return

        binding.media.progress.setIndicatorColor(
            color
        )
    }

    /**
     * setItem must come first because every helper below reads item.
     */
    override fun bind(item: CatalogItemUiModel<DEEPLINK>) {
        setItem(item)
        updateIndicatorColor()
        bindAll()

        if (item is ProductTileUiModel) {
            // Clears subscriptions left by a previous item before requesting the current channel.
            // The callback rebinds through bindItem, which subscribes again.
            viewModel.clearSubscriptions()
            viewModel.updateCurrentChannel(
                item
            ) { updatedItem ->
                bindItem(updatedItem as CatalogItemUiModel<DEEPLINK>)
            }
        }

        updatePadding()
    }

    /**
     * Focus changes before any item is bound, or after unbind, are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val item = item ?: return
        // isItemFocused decides which renderer handles the change: the live recommendation one or
        // the VOD one.
        if (item.isItemFocused) {
            handleLiveRecommendation(binding, item, hasFocus)
        } else {
            bindFocusedVodCard(binding, item, hasFocus)
        }
    }

    /**
     * Subscriptions are cleared before the item is dropped. Afterwards, focus changes and
     * refreshItem do nothing until the next bind.
     */
    override fun unbind() {
        viewModel.clearSubscriptions()
        setItem(null)
        media.unbindMedia()
        supportingText.unbindSupportingText()
    }

    /**
     * Reacts only to ON_RESUME and ON_PAUSE; every other lifecycle event is ignored.
     */
    class ChannelUpdatesLifecycleObserver(
        private val onResume: () -> Unit,
        private val onPause: () -> Unit
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> Unit
            }
        }
    }
}
