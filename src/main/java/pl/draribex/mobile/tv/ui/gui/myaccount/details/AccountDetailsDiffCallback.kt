package pl.draribex.mobile.tv.ui.gui.myaccount.details

import androidx.recyclerview.widget.DiffUtil
import domain.model.Agreement2

/**
 * Decides which rows RecyclerView keeps, moves or rebinds when a new agreement list is submitted.
 */
class AccountDetailsDiffCallback : DiffUtil.ItemCallback<Agreement2>() {

    override fun areItemsTheSame(oldItem: Agreement2, newItem: Agreement2): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Agreement2, newItem: Agreement2): Boolean {
        return oldItem.id == newItem.id
    }

}
