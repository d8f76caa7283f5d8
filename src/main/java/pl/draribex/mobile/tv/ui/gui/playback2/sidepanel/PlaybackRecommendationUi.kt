package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.net.Uri
import androidx.leanback.widget.DiffCallback

/**
 * Data class, so equality compares id, title and thumbUri together.
 */
internal data class PlaybackRecommendationUi(
    val id: Int,
    val title: String,
    val thumbUri: Uri
) {
    companion object {
        val DIFF_CALLBACK: DiffCallback<PlaybackRecommendationUi> = object : DiffCallback<PlaybackRecommendationUi>() {
            override fun areItemsTheSame(oldItem: PlaybackRecommendationUi, newItem: PlaybackRecommendationUi): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PlaybackRecommendationUi, newItem: PlaybackRecommendationUi): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
