package seasons.ui

import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.a_2

data class SeasonsUiModel(
    val seriesId: Int,
    val seasonsAdapter: a_2
) {
    companion object {
        val DIFF_CALLBACK = object : DiffCallback<SeasonsUiModel>() {

            override fun a(
                oldItem: SeasonsUiModel,
                newItem: SeasonsUiModel
            ): Boolean {
                return oldItem == newItem
            }

            // Items are matched by seriesId; a compares seasonsAdapter as well through data class
            // equality.
            override fun b(
                oldItem: SeasonsUiModel,
                newItem: SeasonsUiModel
            ): Boolean {
                return oldItem.seriesId == newItem.seriesId
            }
        }
    }
}
