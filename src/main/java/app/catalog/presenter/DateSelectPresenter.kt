/*
 * Shows each day as a date button in a row, using the `DayItem` each row holds. `bindItem` fills
 * in the button's label and activated state, and sets a click handler that captures that item. A
 * click passes only the item's `ZonedDateTime` on to the `OnDateClickListener` given to the
 * constructor. `unbindViewHolder` removes the handler before the holder is recycled.
 */
package app.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.catalog.binding.DateButtonBinding
import org.threeten.bp.ZonedDateTime
import pririvel.DayItem
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.presenter.BasePresenter
import pl.galverex.androidtv.catalog.presenter.DataBindingViewHolder

class DateSelectPresenter(private val clickListener: OnDateClickListener) : BasePresenter<DayItem?, DateButtonBinding>() {

    override fun createBinding(parent: ViewGroup?): DateButtonBinding {
        val layoutId = LayoutIds.item_select_date_epg
        val layoutInflater = LayoutInflater.from(parent?.context)
        // `attachToRoot` is false, so the inflated button is not added to `parent` here; the
        // presenter's container adds it.
        return DataBindingUtil.inflate<DateButtonBinding>(layoutInflater, layoutId, parent, false) as DateButtonBinding
    }

    override fun bindItem(viewHolder: DataBindingViewHolder<DateButtonBinding>, item: DayItem?) {
        // A null item changes nothing, so the button keeps whatever text, state and handler it
        // last had.
        if (item != null) viewHolder.binding.run {
            dateButton.text = item.name
            // The activated flag mirrors `selected`, so the chosen day can be styled apart from
            // the other buttons.
            dateButton.isActivated = item.selected
            dateButton.setOnClickListener { view -> handleClick(item, view) }
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<DateButtonBinding>) {
        // Clearing the handler drops the lambda that holds the old item, so a recycled button
        // cannot report that day before it is bound again.
        viewHolder.binding.dateButton.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    private fun handleClick(model: DayItem, view: View) {
        clickListener.onDateSelected(model.date)
    }

    interface OnDateClickListener {

        fun onDateSelected(date: ZonedDateTime)

    }

}
