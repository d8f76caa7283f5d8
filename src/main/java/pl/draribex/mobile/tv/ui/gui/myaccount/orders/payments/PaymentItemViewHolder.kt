/*
 * Shows one payment row. create inflates the data-bound row layout without attaching it to the
 * parent. bind sets the item variable and puts the click and focus listeners on the row root, then
 * runs executePendingBindings so the new item is applied at once rather than on the next frame.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PaymentsItemBaseBinding
import app.payment.PaymentItem
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter

/**
 * The private constructor means instances come only from create.
 */
class PaymentItemViewHolder private constructor(val binding: PaymentsItemBaseBinding) :
    ListWithHeaderAdapter.BaseViewHolder.ItemViewHolder(binding.root) {

    fun bind(
        item: PaymentItem,
        onClickListener: View.OnClickListener,
        onFocusChangeListener: View.OnFocusChangeListener
    ) {
        binding.setItem(item)
        binding.root.setOnClickListener(onClickListener)
        binding.root.onFocusChangeListener = onFocusChangeListener
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): PaymentItemViewHolder {
            val binding = PaymentsItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentItemViewHolder(binding)
        }
    }
}
