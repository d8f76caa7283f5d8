/*
 * A singleton presenter that binds a `ProgramItem` to a main-section card and passes clicks to one
 * optional callback. Being an `object`, it shares that callback across every row that uses it.
 */
package app.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MainSectionItemCardBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.ProgramItem

object SimpleItemPresenter : BasePresenter<ProgramItem, MainSectionItemCardBinding>() {
    override fun createBinding(parent: ViewGroup?): MainSectionItemCardBinding {
        return MainSectionItemCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<MainSectionItemCardBinding>) {
        super.onViewHolderCreated(viewHolder)
        // Any click handler is cleared when a holder is created. The real handler is attached for
        // each item in `bindItem`.
        viewHolder.binding.root.setOnClickListener(null)
    }

    override fun bindItem(viewHolder: BindingViewHolder<MainSectionItemCardBinding>, item: ProgramItem?) {
        if (item == null) return
        // `cardItem` is the binding variable the card layout reads its data from.
        viewHolder.binding.cardItem = item
        viewHolder.binding.root.setOnClickListener { _ -> handleClick(item) }
        viewHolder.view.onFocusChangeListener
    }

    /**
     * Because this is an `object`, setting this value replaces the callback for all users of the
     * presenter at once.
     */
    private var onItemClick: ((ProgramItem) -> Unit)? = {}

    fun setOnItemClickListener(listener: ((ProgramItem) -> Unit)?) {
        onItemClick = listener
    }

    private fun handleClick(item: ProgramItem) {
        onItemClick?.invoke(item)
    }
}
