/*
 * Recommendation entry with a leanback DiffCallback. Two entries are the same item when their ids
 * match, and they have the same content when all three fields are equal under data-class equality.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.net.Uri
import androidx.leanback.widget.DiffCallback

data class PlaybackRecommendation(
    val id: Int,
    val title: String,
    val thumbUri: Uri
) {
    companion object {
        val DIFF_CALLBACK: DiffCallback<PlaybackRecommendation> = object : DiffCallback<PlaybackRecommendation>() {
            override fun areItemsTheSame(oldItem: PlaybackRecommendation, newItem: PlaybackRecommendation): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PlaybackRecommendation, newItem: PlaybackRecommendation): Boolean {
                return oldItem == newItem
            }
        }
    }
}
