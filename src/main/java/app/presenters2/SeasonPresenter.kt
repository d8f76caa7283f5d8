/*
 * Binds season items and tracks the one selected season for the whole presenter. Every bound
 * item's title flag points at the same observable id, so a change of selection is seen by all of
 * them. An item marked selected claims the id and takes focus when it is bound. Clicking an
 * unselected season reports analytics, invokes the callback and then moves the selection. Clicking
 * the selected season does nothing.
 */
package app.presenters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import app.analytics2.ClickSource
import app.databinding.SimpleSeasonItemBinding
import app.ui.events.PlacementClickListener
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.SeasonUiModel

class SeasonPresenter(
    private val seasonClick: (SeasonUiModel) -> Unit,
    private val seriesName: String,
) : BasePresenter<SeasonUiModel, SimpleSeasonItemBinding>(),
    PlacementClickListener {

    /**
     * Starts at -1 so that the first selected item always sets the id.
     */
    private val selectedSeason = ObservableInt(-1)

    override fun onViewHolderCreated(
        viewHolder: BindingViewHolder<SimpleSeasonItemBinding>
    ) {
        // Clears any root click listener before the base setup runs. The real listener is attached
        // per item in bindItem.
        viewHolder.binding.root.setOnClickListener(null)
        super.onViewHolderCreated(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): SimpleSeasonItemBinding =
        SimpleSeasonItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(
        viewHolder: BindingViewHolder<SimpleSeasonItemBinding>,
        item: SeasonUiModel?
    ) = with(viewHolder.binding) {
        setSeason(item)
        // A null item still clears the binding through setSeason, but gets no flag or listener.
        if (item == null) return@with
        item.titleFlag = selectedSeason

        when {
            item.isSelected -> {
                updateSelection(item)
                viewHolder.binding.root.requestFocus()
            }
        }

        root.setOnClickListener { onSeasonClicked(item, it) }
        executePendingBindings()
    }

    private fun onSeasonClicked(
        season: SeasonUiModel,
        view: View
    ) = when {
        season.isSelected.not() -> {
            onClickEvent(ClickSource.Item, formatTitle(seriesName, season.number))
            seasonClick(season)
            // The selection moves only after the callback, so the callback runs while the clicked
            // season is still unselected here.
            updateSelection(season)
        }
        else -> Unit
    }

    private fun updateSelection(season: SeasonUiModel) {
        when {
            // Writes only when the id differs, so re-binding the current season triggers no change
            // notification.
            selectedSeason.get() != season.id -> selectedSeason.set(season.id)
        }
    }

    /**
     * For example, "Show", 3 gives "Show season 3".
     */
    private fun formatTitle(title: String, season: Int) = "$title season $season"
}
