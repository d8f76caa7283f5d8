/*
 * Header holder for the payments list. It has no bind method, so the header shows only what its
 * layout and binding set. Instances come only from create, which inflates without attaching to the
 * parent.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PaymentsHeaderItemBinding
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter

class PaymentSummaryViewHolder private constructor(val binding: PaymentsHeaderItemBinding) :
    ListWithHeaderAdapter.BaseViewHolder.HeaderViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PaymentSummaryViewHolder {
            val binding = PaymentsHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentSummaryViewHolder(binding)
        }
    }
}
