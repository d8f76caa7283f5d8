/*
 * Presents channel programme cards: createBinding inflates the card layout, and bindItem fills
 * logo, headline, detail line, live progress and lock visibility from the item. Any click listener
 * is cleared when the holder is created, and each bind installs a listener that passes its item to
 * onClickAction.
 */
package ui.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ChannelListCardBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.ChannelProgrammeItem
import pl.draribex.mobile.tv.utils.binding.bindProgress
import pl.draribex.mobile.tv.utils.binding.setImageUrl
import pl.draribex.mobile.tv.utils.setVisibleOrGone

class ChannelListPresenter(
    private val onClickAction: (ChannelProgrammeItem) -> Unit,
) : BasePresenter<ChannelProgrammeItem, ChannelListCardBinding>() {

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<ChannelListCardBinding>) {
        super.onViewHolderCreated(viewHolder)
        // Runs after the base setup, so no click listener stays on the card until bindItem sets
        // one.
        viewHolder.binding.root.setOnClickListener(null)
    }

    override fun createBinding(parent: ViewGroup?): ChannelListCardBinding {
        return ChannelListCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<ChannelListCardBinding>,
        item: ChannelProgrammeItem?,
    ) {
        val binding = viewHolder.binding
        // A null item leaves every view as it was, including any listener from an earlier bind.
        item?.let {
            binding.logoImage.setImageUrl(item.logoUri, true)
            binding.titleText.text = item.headline
            binding.programmeText.text = item.detailLine
            bindProgress(binding.liveProgressBar, item.progress, item.maxProgress)
            // This captures the current item, so rebinding a recycled holder replaces the listener
            // with one for the new item.
            binding.root.setOnClickListener { onClickAction(item) }
            // The lock icon follows catchUpAvailable and is gone otherwise.
            binding.lockImage.setVisibleOrGone(item.catchUpAvailable)
        }
    }
}
