/*
 * Holds one item for a Leanback row. Its DiffCallback matches old and new items by id and treats
 * them as unchanged only when the data class equals finds every field the same.
 */
package app.obmevex

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import playback.Content2

data class ObmeVexItemUiModel(
    val id: Int,
    val title: String,
    val thumbnailUri: Uri?,
    val backgroundUri: Uri?,
    val type: Content2.ContentType?
) {
    companion object {
        /**
         * Example: same id but a new title means the same item with changed contents, so it is
         * rebound rather than replaced.
         */
        val diffCallback = object : DiffCallback<ObmeVexItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: ObmeVexItemUiModel,
                newItem: ObmeVexItemUiModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ObmeVexItemUiModel,
                newItem: ObmeVexItemUiModel
            ) = oldItem == newItem
        }
    }
}
