/*
 * Renders each Agreement as one data-bound list row. onCreateViewHolder builds a row through the
 * holder's create factory, and onBindViewHolder passes the item at that position to bind. bind
 * sets the item on the generated binding and flushes it at once.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import domain.model.Agreement
import app.databinding.MyAccountDetailsListItemBinding

/**
 * Shows Agreement rows; ListAdapter diffs each submitted list against the previous one using
 * AccountDetailsDiffCallback.
 */
class AccountDetailsAdapter :
    ListAdapter<Agreement, AccountDetailsAdapter.AccountDetailsViewHolder>(AccountDetailsDiffCallback()) {

    override fun onBindViewHolder(holder: AccountDetailsViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountDetailsViewHolder {
        return AccountDetailsViewHolder.create(parent)
    }

    class AccountDetailsViewHolder(
        private val binding: MyAccountDetailsListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Agreement) {
            binding.setAgreement(item)
            // Runs the pending binding now rather than on the next frame, so a recycled row never
            // briefly shows the previous agreement before it is measured.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): AccountDetailsViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the row's layout params are built for it.
                val binding = MyAccountDetailsListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return AccountDetailsViewHolder(binding)
            }
        }
    }
}
