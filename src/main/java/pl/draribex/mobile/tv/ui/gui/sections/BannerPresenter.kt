/*
 * Shows a banner row as play and details buttons plus one dot indicator per catalog item in the
 * row's adapter. bindData binds the buttons to the first item, rebuilds the dots and wires key,
 * focus and click listeners on both buttons. These listeners share one selected position held in
 * an observable local. D-pad left and right move that position, and each change notifies
 * itemSelectionListener, moves the lit dot and updates the buttons. Clicks report the item
 * selected at that moment through BannerListener.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import banner.BannerBinder
import banner.BannerButtons
import app.catalog.CatalogItemUiModel
import app.databinding.TvpBannerIndicatorBinding
import pl.galverex.androidtv.catalog.ItemStateListener
import res.R
import app.catalog.rows.RowWithDetails
import kotlin.properties.Delegates

/**
 * listener receives clicks, itemSelectionListener hears about selection and focus changes, and
 * buttonHelper binds and refreshes the two buttons.
 */
class BannerPresenter<DEEPLINK : Any?>(
    private var listener: BannerListener<DEEPLINK>?,
    var itemSelectionListener: ItemStateListener?,
    private val buttonHelper: BannerBinder<CatalogItemUiModel<DEEPLINK>?, BannerButtons>,
) :
    BaseViewPresenter<RowWithDetails?, TvpBannerIndicatorBinding>() {

    /**
     * A null row leaves the view untouched, with nothing cleared or wired.
     */
    override fun bindData(viewHolder: BoundViewHolder<TvpBannerIndicatorBinding>, item: RowWithDetails?) {
        if (item != null) {
            // A missing list counts as empty, so the buttons get a null item and no dots are
            // drawn.
            val list = item.adapter.unmodifiableList<CatalogItemUiModel<DEEPLINK>>() ?: emptyList()
            val binding = viewHolder.item
            val buttons = BannerButtons(binding.playButton, binding.detailsButton)
            buttonHelper.bind(buttons, list.firstOrNull())

            clearIndicators(binding.bannerIndicator)
            populateIndicators(list, binding.bannerIndicator)

            // check if size is more than 1 (banner is treated element so if only 1 no indicators should appear)
            if (list.size <= 1) {
                binding.bannerIndicator.visibility = View.INVISIBLE
            } else {
                binding.bannerIndicator.visibility = View.VISIBLE
            }

            // The observer runs only on a real change, so the starting 0 notifies nobody. A move
            // from 0 to 2 reports item 2 as focused, turns dot id 1 off and dot id 3 on, then
            // updates the buttons.
            var position: Int by Delegates.observable(0) { _, oldValue, newValue ->
                if (oldValue != newValue) {
                    // newValue stays within list.indices because it only comes from
                    // resolveKeyNavigation.
                    val catalogItemUiModel = list[newValue]
                    itemSelectionListener?.onItemFocusChanged(true, catalogItemUiModel)
                    setIndicatorActivated(binding.bannerIndicator, oldValue, false)
                    setIndicatorActivated(binding.bannerIndicator, newValue, true)
                    buttonHelper.updateState(catalogItemUiModel)
                }
            }
            setupRows(binding, list, {
                position = it
            }, {
                position
            })
            // The observer never fires for the initial 0, so the first dot is lit here directly.
            selectFirstIndicator(viewHolder)
        }
    }

    internal fun selectFirstIndicator(viewHolder: BoundViewHolder<TvpBannerIndicatorBinding>) {
        setIndicatorActivated(
            viewHolder.item.bannerIndicator,
            0, true)
    }

    /**
     * Only key-down presses of D-pad left and right can be handled, and anything else returns
     * unhandled with the position unchanged. The Boolean tells the key listener whether to consume
     * the event.
     */
    internal fun resolveKeyNavigation(
        keyCode: Int,
        event: KeyEvent,
        list: List<CatalogItemUiModel<DEEPLINK>>,
        getCurrentPosition: () -> Int
    ): Pair<Boolean, Int> {
        val currentPosition = getCurrentPosition()
        return when {
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> previousPosition(currentPosition)
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> nextPosition(currentPosition, list.size)
            else -> Pair(false, currentPosition)
        }
    }

    /**
     * At position 0 it returns (false, 0), so the press is not consumed; from 3 it returns (true,
     * 2).
     */
    internal fun previousPosition(position: Int): Pair<Boolean, Int> =
        if (position == 0) Pair(false, position) else Pair(true, position - 1)

    /**
     * With count 3, position 1 gives (true, 2) and position 2 gives (false, 2); an empty list
     * gives (false, position).
     */
    internal fun nextPosition(position: Int, count: Int): Pair<Boolean, Int> =
        if (position < count - 1) Pair(true, position + 1) else Pair(false, position)

    // position selection while card detail is the same
    private fun activateIndicator(binding: TvpBannerIndicatorBinding, list: List<CatalogItemUiModel<DEEPLINK>>, position: Int) {
        // When a button gains focus, this lights the current dot and reports that item again.
        // runCatching discards any exception, such as a missing dot or an index outside the list.
        runCatching {
            binding.bannerIndicator.findViewById<View>(position + 1).isActivated = true
            itemSelectionListener?.onItemFocusChanged(true, list[position])
        }
    }

    /**
     * viewId is the item index, not the view id. Lookup failures are discarded by runCatching.
     */
    private fun setIndicatorActivated(view: ViewGroup, viewId: Int, isActivated: Boolean) {
        runCatching {
            view.findViewById<View>(viewId + 1).isActivated = isActivated
        }
    }

    override fun createHolderContent(parent: ViewGroup?): Pair<TvpBannerIndicatorBinding, View> {
        val layoutInflater = LayoutInflater.from(parent?.context)
        val binding = TvpBannerIndicatorBinding.inflate(layoutInflater, parent, false)
        return Pair(binding, binding.root)
    }

    override fun onViewHolderBound(viewHolder: BoundViewHolder<TvpBannerIndicatorBinding>) {
        clearIndicators(viewHolder.item.bannerIndicator)
        super.onViewHolderBound(viewHolder)
    }

    private fun setupRows(binding: TvpBannerIndicatorBinding, items: List<CatalogItemUiModel<DEEPLINK>>, setPosition: (Int) -> Unit, getPosition: () -> Int) {
        setKeyListeners(binding, items, setPosition, getPosition)
        setFocusListeners(binding, items, getPosition)
        setClickListeners(binding, items, getPosition)
    }

    private fun setClickListeners(binding: TvpBannerIndicatorBinding, items: List<CatalogItemUiModel<DEEPLINK>>, getPosition: () -> Int) {
        // The index is read when the click happens, so the callback gets the item selected at that
        // moment.
        binding.playButton.setOnClickListener { listener?.onPlayClick(items[getPosition()]) }
        binding.detailsButton.setOnClickListener { listener?.onDetailsClick(items[getPosition()]) }
    }

    private fun setFocusListeners(binding: TvpBannerIndicatorBinding, items: List<CatalogItemUiModel<DEEPLINK>>, getPosition: () -> Int) {
        binding.playButton.setOnFocusChangeListener {_, hasFocus ->
            if (hasFocus) activateIndicator(binding, items, getPosition())
        }
        binding.detailsButton.setOnFocusChangeListener {_, hasFocus ->
            if (hasFocus) activateIndicator(binding, items, getPosition())
        }
    }

    private fun setKeyListeners(binding: TvpBannerIndicatorBinding, items: List<CatalogItemUiModel<DEEPLINK>>, setPosition: (Int) -> Unit, getPosition: () -> Int) {
        // One listener serves both buttons, so left and right move the selection the same way
        // whichever button has focus.
        val keyListener = View.OnKeyListener { _, keyCode, event ->
            val (handled, newPosition) = resolveKeyNavigation(keyCode, event, items, getPosition)
            if (handled) {
                setPosition(newPosition)
                // setPosition already made the observer call updateState; updateStyle is then
                // applied to the same new item.
                buttonHelper.updateStyle(items[newPosition])
            }
            // Returning false lets the key continue through normal dispatch.
            handled
        }
        binding.playButton.setOnKeyListener(keyListener)
        binding.detailsButton.setOnKeyListener(keyListener)
    }

    private fun clearIndicators(bannerIndicator: ConstraintLayout) {
        bannerIndicator.removeAllViews()
    }

    private fun populateIndicators(
            list: List<CatalogItemUiModel<DEEPLINK>>,
            bannerIndicator: ConstraintLayout
    ) {
        // Each dot after the first is constrained start-to-end to the one before it, so 3 items
        // give dots 1, 2, 3 in a chain spaced by grid_1_50.
        var prevId: Int? = null
        for (i in list.indices) {
            val indicator = CircleIndicatorCardView(bannerIndicator.context)
            // Each indicator's view id is its list index plus one (0 is the ConstraintLayout parent
            // id), so findViewById(position + 1) finds the dot for that item. The ids only need to
            // be unique inside bannerIndicator.
            indicator.id = i + 1
            val layoutParams = ConstraintLayout.LayoutParams(
                    bannerIndicator.context.resources.getDimensionPixelSize(R.dimen.grid_1_50),
                    bannerIndicator.context.resources.getDimensionPixelSize(R.dimen.grid_1_50)
            )
            prevId?.let {
                layoutParams.startToEnd = it
                layoutParams.marginStart =
                        bannerIndicator.context.resources.getDimensionPixelSize(R.dimen.grid_1_50)
            }
            bannerIndicator.addView(indicator, layoutParams)
            prevId = indicator.id
        }
    }

    /**
     * Receives the item selected when the play or details button is clicked.
     */
    interface BannerListener<DEEPLINK : Any?> {
        fun onDetailsClick(item: CatalogItemUiModel<DEEPLINK>)
        fun onPlayClick(item: CatalogItemUiModel<DEEPLINK>)
    }
}
