/*
 * Holds one subscription row: create() inflates the data-bound layout, and bind() is called from
 * SubscriptionsAdapter on every rebind. bind() hands the item to the binding and puts the
 * adapter's click and focus listeners on the row's root view.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SubscriptionsItemBinding
import app.payment.SubscriptionItem
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter.BaseViewHolder

class SubscriptionItemViewHolder private constructor(private val binding: SubscriptionsItemBinding) :
    BaseViewHolder.ItemViewHolder(binding.root) {
    fun bind(
        item: SubscriptionItem,
        onClickListener: View.OnClickListener,
        onFocusChangeListener: View.OnFocusChangeListener
    ) {
        binding.setItem(item)
        binding.root.setOnClickListener(onClickListener)
        binding.root.onFocusChangeListener = onFocusChangeListener
        // Applies the binding immediately rather than on the next frame, so a recycled row never
        // shows the previous item's data.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): SubscriptionItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SubscriptionsItemBinding.inflate(layoutInflater, parent, false)
            return SubscriptionItemViewHolder(binding)
        }
    }
}
