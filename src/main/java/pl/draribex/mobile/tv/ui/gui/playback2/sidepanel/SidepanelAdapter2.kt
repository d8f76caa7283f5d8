/*
 * Renders side panel entries through LiveEpgItemBinding and passes clicks on them to the
 * constructor's callback. Each bind stores the item in the binding and attaches a new click
 * listener that captures that item, so a reused view reports the item it currently shows.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LiveEpgItemBinding
import logging.Logger
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder

class SidepanelAdapter2(
    private val onItemClickListener: (SidepanelItem) -> Unit
) : BasePresenter<SidepanelItem, LiveEpgItemBinding>() {

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<LiveEpgItemBinding>) {
        viewHolder.binding.root.setOnClickListener(null)
        super.onViewHolderCreated(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): LiveEpgItemBinding {
        return LiveEpgItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun bindItem(viewHolder: BindingViewHolder<LiveEpgItemBinding>, item: SidepanelItem?) {
        Logger.d("onBindViewHolder $item")
        viewHolder.binding.setItem(item)
        viewHolder.binding.root.setOnClickListener {
            handleItemClick(item)
        }
    }

    private fun handleItemClick(item: SidepanelItem?) {
        // A null item is ignored, so the callback only ever receives a real item.
        item
            ?.let(onItemClickListener)
    }
}
