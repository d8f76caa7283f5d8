/*
 * Shows track items as buttons with a selection mark and passes taps back as the item's track
 * format. Items come through ListAdapter's submitList and are diffed by DiffCallback.
 */
package app.trackformat

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.TrackFormat
import app.res.R
import com.google.android.material.button.MaterialButton
import pl.draribex.mobile.tv.ui.gui.playback2.ott.settings.TrackItem

class TrackFormatAdapter(private val clickListener: (TrackFormat) -> Unit) :
    ListAdapter<TrackItem, TrackFormatAdapter.TrackFormatViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: TrackFormatViewHolder, position: Int) {
        val trackFormat = getItem(position)
        holder.bind(trackFormat, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackFormatViewHolder {
        return TrackFormatViewHolder.create(parent)
    }

    class TrackFormatViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks the id, so a mismatched layout fails when the
         * row is created.
         */
        private val selectedImage: AppCompatImageView = ViewCompat.requireViewById(itemView, R.id.track_format_selected_image_view)
        private val trackButton: MaterialButton = ViewCompat.requireViewById(itemView, R.id.track_format_button)

        fun bind(trackItem: TrackItem, clickListener: (TrackFormat) -> Unit) {
            trackButton.text = trackItem.name
            // INVISIBLE, unlike GONE, keeps the mark's space in the layout.
            val visibility = if(trackItem.trackFormat.isSelected) View.VISIBLE else View.INVISIBLE
            selectedImage.visibility = visibility
            // The listener is set on every bind and replaces the one from the row's previous item,
            // so a recycled row reports its current item.
            trackButton.setOnClickListener{
                clickListener(trackItem.trackFormat)
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): TrackFormatViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                return TrackFormatViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.video_setting_item, parent, false))
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<TrackItem>() {

        /**
         * Selection counts as identity, so a row whose selection flips is treated as a different
         * item rather than a changed one.
         */
        override fun areItemsTheSame(oldItem: TrackItem, newItem: TrackItem): Boolean {
            return oldItem.trackFormat.key == newItem.trackFormat.key &&
                    oldItem.trackFormat.isSelected == newItem.trackFormat.isSelected
        }
        override fun areContentsTheSame(oldItem: TrackItem, newItem: TrackItem): Boolean {
            // DiffUtil calls this only for pairs that passed areItemsTheSame, so the keys already
            // match and this returns true.
            return oldItem.trackFormat.key == newItem.trackFormat.key
        }
    }

}
