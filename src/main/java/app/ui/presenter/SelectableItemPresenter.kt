/*
 * Binds a `ProgramItem` to a grid card and reports card clicks. A click first logs an analytics
 * event through `PlacementClickListener.onClickEvent`, using `ClickSource.Item` and the item's
 * title. It then calls the optional callback set with `setOnItemClickListener`.
 */
package app.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics2.ClickSource
import app.databinding.GridItemCardBinding
import app.ui.events.PlacementClickListener
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.ProgramItem

class SelectableItemPresenter : BasePresenter<ProgramItem, GridItemCardBinding>(),
    PlacementClickListener {

    /**
     * Starts as a no-op lambda. If it is set to null, no callback runs, but the analytics event is
     * still sent.
     */
    private var onItemClick: ((ProgramItem) -> Unit)? = {}

    override fun createBinding(parent: ViewGroup?): GridItemCardBinding {
        return GridItemCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<GridItemCardBinding>) {
        super.onViewHolderCreated(viewHolder)
        // New holders start with no click handler, and `bindItem` sets one for each item.
        viewHolder.binding.root.setOnClickListener(null)
    }

    override fun bindItem(viewHolder: BindingViewHolder<GridItemCardBinding>, item: ProgramItem?) {
        // A null item leaves the card's previous data and handler in place.
        if (item == null) return
        viewHolder.binding.setItem(item)
        viewHolder.binding.root.setOnClickListener { _ -> handleClick(item) }
        viewHolder.view.onFocusChangeListener
    }

    fun setOnItemClickListener(listener: ((ProgramItem) -> Unit)?) {
        onItemClick = listener
    }

    private fun handleClick(item: ProgramItem) {
        // The analytics event is sent before the callback, so it is logged even if the callback
        // throws.
        onClickEvent(ClickSource.Item, item.title)
        onItemClick?.invoke(item)
    }
}
