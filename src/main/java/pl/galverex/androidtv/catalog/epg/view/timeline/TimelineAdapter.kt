/*
 * Supplies a horizontal row of 48 half-hour time labels that cover one day, starting at local
 * start of day. loadTimeSlots fills items up front. The RecyclerView then inflates the time-item
 * layout for each row and sets the label text through data binding. items must be filled before
 * the list is shown. A second call to loadTimeSlots appends another 48 entries after the existing
 * ones rather than replacing them.
 */
package pl.galverex.androidtv.catalog.epg.view.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.TitleBinding
import pl.galverex.androidtv.catalog.LayoutIds
import locale.LocaleProvider
import org.threeten.bp.temporal.ChronoUnit
import catalog.util.DateFormatters
import catalog.util.startOfDay
import java.util.concurrent.TimeUnit

class TimelineAdapter : RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    val items: MutableList<TimeLineUiModel> = mutableListOf()

    fun loadTimeSlots() {
        with(LocaleProvider.now().startOfDay()) {
            // 48 slots of slotDurationMillis (30 minutes) span 24 hours.
            repeat(48) { index ->
                val currTime = plus(index * slotDurationMillis, ChronoUnit.MILLIS)
                val s = DateFormatters.formatTime(currTime)
                items.add(
                    TimeLineUiModel(
                        time = s
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        // binding is null when the inflated view has no data binding, and then the row's title is
        // left unset.
        holder.binding?.setTitle(items[position].time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        return TimelineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.epg_time_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    class TimelineViewHolder constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder and reused for every position bound to it.
         */
        val binding: TitleBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

    companion object {
        /**
         * This is also the spacing the timeline labels assume between neighbours.
         */
        val slotDurationMillis: Long = TimeUnit.MINUTES.toMillis(30)
    }
}
