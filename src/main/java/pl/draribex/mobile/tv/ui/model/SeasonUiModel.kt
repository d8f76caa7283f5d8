/*
 * Holds a season entry with its payment data and hands out a copy when its selection changes.
 */
package pl.draribex.mobile.tv.ui.model

import androidx.databinding.ObservableInt
import app.bundle.Season
import app.payment.PaymentOffer
import seasons.ui.BuySeasonUiModel

data class SeasonUiModel(
    val season: Season,
    val id: Int,
    var title: String,
    var isSelected: Boolean,
    val number: Int,
    val isPayable: Boolean,
    val isPaid: Boolean = false,
    val paymentSchedules: List<PaymentOffer> = listOf(),
    val buySeasonUiModel: BuySeasonUiModel? = null
) {
    /**
     * Declared outside the constructor, so it is not part of equals and copy() leaves it null in
     * the new instance.
     */
    var titleFlag: ObservableInt? = null

    fun withSelected(isSelected: Boolean): SeasonUiModel {
        return if (this.isSelected == isSelected) {
            this
        } else {
            copy(isSelected = isSelected)
        }
    }
}
