/*
 * Pairs a series id with the Leanback adapter that holds its seasons. It also supplies a shared
 * DiffCallback that matches rows by series id and decides changed content through data class
 * equality.
 */
package seasons.ui

import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ArrayObjectAdapter

data class SeasonsUiModel(
    val seriesId: Int,
    val seasonsAdapter: ArrayObjectAdapter
) {
    companion object {
        val DIFF_CALLBACK = object : DiffCallback<SeasonsUiModel>() {

            override fun areContentsTheSame(
                oldItem: SeasonsUiModel,
                newItem: SeasonsUiModel
            ): Boolean {
                return oldItem == newItem
            }

            // Items are matched by seriesId; areContentsTheSame compares seasonsAdapter as well through data class
            // equality.
            override fun areItemsTheSame(
                oldItem: SeasonsUiModel,
                newItem: SeasonsUiModel
            ): Boolean {
                return oldItem.seriesId == newItem.seriesId
            }
        }
    }
}
