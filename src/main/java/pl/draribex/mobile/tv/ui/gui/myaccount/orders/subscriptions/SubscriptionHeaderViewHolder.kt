/*
 * Inflates the subscription header layout and wraps it in the holder that ListWithHeaderAdapter
 * uses for its header row; the private constructor leaves create() as the only way to build one.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SubscriptionHeaderBindingBase
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter.BaseViewHolder

class SubscriptionHeaderViewHolder private constructor(private val binding: SubscriptionHeaderBindingBase) :
    BaseViewHolder.HeaderViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): SubscriptionHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches the view itself.
            val binding = SubscriptionHeaderBindingBase.inflate(layoutInflater, parent, false)
            return SubscriptionHeaderViewHolder(binding)
        }
    }
}
