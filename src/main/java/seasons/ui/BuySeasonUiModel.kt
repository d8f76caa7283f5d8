/*
 * Describes one season's purchase entry for a Leanback list: the season id, its payment offers,
 * and whether choosing it shows login or starts the purchase process.
 */
package seasons.ui

import androidx.leanback.widget.DiffCallback
import app.payment.PaymentOffer

data class BuySeasonUiModel(
    val seasonId: Int,
    val paymentSchedules: List<PaymentOffer>,
    val actionType: BuyAction
) {
    enum class BuyAction {
        SHOW_LOGIN,
        PURCHASE_PROCESS
    }

    companion object {
        val DIFF_CALLBACK = object : DiffCallback<BuySeasonUiModel>() {

            override fun areContentsTheSame(
                oldItem: BuySeasonUiModel,
                newItem: BuySeasonUiModel
            ): Boolean {
                // Data class equality compares seasonId, the offer list element by element, and
                // actionType. The same season with a different actionType therefore counts as
                // changed content.
                return oldItem == newItem
            }

            // Matches items by seasonId alone; areContentsTheSame then requires every field, including the offer
            // list, to be equal.
            override fun areItemsTheSame(
                oldItem: BuySeasonUiModel,
                newItem: BuySeasonUiModel
            ): Boolean {
                return oldItem.seasonId == newItem.seasonId
            }
        }
    }
}
