/*
 * Tells DiffUtil that two Agreement values are the same row when their ids match, and that the row
 * needs no rebind only when the two are equal by ==.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.details

import androidx.recyclerview.widget.DiffUtil
import domain.model.Agreement

class AccountDetailsDiffCallback : DiffUtil.ItemCallback<Agreement>() {

    override fun areItemsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
        return oldItem == newItem
    }

}
