/*
 * Presents one EPG row per channel, with a channel image and lock icon beside a horizontal grid of
 * programme cells, and keeps all rows scrolling together. Each row's grid reports its scrolls to
 * the shared ScrollDispatcher. Each bound row also registers its own ScrollListener there, so the
 * dispatcher can move that row to the same offset or by the same delta. The latest absolute offset
 * is kept in scrollOffset and applied to rows as they are bound, so newly shown rows line up with
 * the rest. unbindBinding removes the listener that bindBinding registered.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.EpgChannelBinding
import app.epg3.ChannelRow
import logging.Logger
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.epg.view.EpgHorizontalGridView
import pl.galverex.androidtv.catalog.presenter.BindingViewHolder
import pl.galverex.androidtv.catalog.presenter.DebouncedPresenter
import pl.galverex.androidtv.catalog.utils.binding.bindImage
import catalog.util.attachAdapter

class EpgRowPresenter(private val synchEpgRowList: ScrollDispatcher) : DebouncedPresenter<ChannelRow?, EpgChannelBinding>() {

    /**
     * Last absolute horizontal offset broadcast through onScrolled, shared by all rows of this
     * presenter and starting at 0.
     */
    var scrollOffset = 0
    private val poolSize = 50

    /**
     * Every row's grid shares this one pool, so programme cell views can be reused across
     * channels, and up to poolSize views of view type 0 are kept.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, poolSize)
    }

    private fun scrollToOffset(offset: Int, item: ChannelRow, channelEpgGridView: EpgHorizontalGridView) {
        Logger.d("scrollToByOffset ${item.channelName} ${offset} ${offset}")
        // Turns the absolute target into a relative scroll, so a target of 600 with the grid at
        // 450 scrolls by 150, and a grid already at 600 does not move.
        val delta = offset - channelEpgGridView.computeHorizontalScrollOffset()
        channelEpgGridView.scrollBy(delta, 0)
        // Focus is re-found only when the grid holds focus.
        if(channelEpgGridView.hasFocus()) {
            Logger.d("channelEpgGridView")
            channelEpgGridView.postFindFocusOnEpg()
        }
    }

    private fun logScrollLeft() {
        Logger.d("computeHorizontalScrollOffset onScrollLeft - $scrollOffset")
    }

    private fun logScrollRight() {
        Logger.d("computeHorizontalScrollOffset onScrollRight - $scrollOffset")
    }

    /**
     * Absolute updates are stored and applied through a post, while relative updates scroll by the
     * given delta at once.
     */
    private fun createScrollCallback(binding: EpgChannelBinding, item: ChannelRow) = object: ScrollListener{
        override fun onScrolled(offset: Int, tag: String?) {
            Logger.d("onScroll chanelId - ${item.channelId} tag - ")
            scrollOffset = offset
            val channelEpgGridView = binding.channelEpgGridView
            scrollChannelTo(offset, channelEpgGridView, item)
        }

        override fun onOffsetDecreased(offset: Int) {
            Logger.d("onScrollLeft chanelId - ${item.channelId}")
            binding.channelEpgGridView.scrollBy(offset, 0)
            binding.channelEpgGridView?.post { logScrollRight() }
        }

        override fun onOffsetIncreased(offset: Int) {
            Logger.d("onScrollLeft chanelId - ${item.channelId}")
            binding.channelEpgGridView.scrollBy(offset, 0)
            binding.channelEpgGridView?.post { logScrollLeft() }
        }
    }

    private fun scrollChannelTo(scrollOffset: Int, channelEpgGridView: EpgHorizontalGridView, item: ChannelRow) {
        // Posted so the scroll runs on the UI thread after the current call returns, not in the
        // middle of binding or dispatching.
        channelEpgGridView.post {
            scrollToOffset(scrollOffset, item, channelEpgGridView)
        }
    }

    override fun createBinding(parent: ViewGroup?): EpgChannelBinding {
        val binding: EpgChannelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context), LayoutIds.item_epg_row, parent, false)
        Logger.d("inflateHolder")

        // The grid reports its own scrolling to the dispatcher that drives all rows.
        binding.channelEpgGridView.scrollListener = synchEpgRowList
        binding.channelEpgGridView.setRecycledViewPool(recycledViewPool)

        // Starts with an empty adapter, and bindBinding later sets each channel's own adapter into
        // it.
        binding.channelEpgGridView.attachAdapter(ArrayObjectAdapter())
        return binding
    }

    override fun bindItem(viewHolder: pl.galverex.androidtv.catalog.presenter.BindingViewHolder<DebouncedPresenter.BindingViewHolder<EpgChannelBinding>>, item: ChannelRow?) {
        super.bindItem(viewHolder, item)
        item?.let { set ->
            Logger.d("channel onBindViewHolder - ${set.channelName}")
            // The channel image is scaled with center crop.
            viewHolder.binding.binding.channelImageView.bindImage(set.channelImage, scaleType = ImageView.ScaleType.CENTER_CROP)
        }
    }

    override fun bindBinding(binding: EpgChannelBinding, item: ChannelRow?) {
        item?.let { set ->
            binding.viewModel = set
            val mark = set.isPlayable()
            Logger.d("channel - ${set.channelName} $mark")
            // The lock image is shown only when isPlayable returns true.
            binding.channelLockImage.visibility = if (!mark) View.GONE else View.VISIBLE
            (binding.channelEpgGridView.adapter as ItemBridgeAdapter).setAdapter(set.adapter)
            binding.channelEpgGridView.tag = set.channelId
            // Kept on the row model so unbindBinding can remove this same callback from the
            // dispatcher.
            set.program = createScrollCallback(binding, set)
            synchEpgRowList.addListener(set.program!!)
            // Aligns the newly bound row with the shared offset.
            scrollChannelTo(scrollOffset, binding.channelEpgGridView, set)
        }
    }

    override fun unbindBinding(binding: EpgChannelBinding) {
        binding.channelLockImage.visibility = View.GONE
        // Release the adapter's items
        (binding.channelEpgGridView.adapter as? ItemBridgeAdapter)?.clear()
        // Cancels the row's loader and unregisters its scroll callback before the model is
        // detached, so an unbound row stops receiving scroll updates.
        binding.viewModel?.let {
            it.cancelLoader()
            it.program?.let { callback -> synchEpgRowList.removeListener(callback) }
            it.program = null
        }
        binding.viewModel = null
    }
}
