/*
 * Supplies a Leanback DiffCallback for a stateless placeholder item, under which any two
 * placeholders count as the same item with the same contents.
 */
package pl.draribex.mobile.tv.ui.model

import androidx.leanback.widget.DiffCallback

class PlaceholderUiModel {
    companion object {
        fun getDiffCallback(): DiffCallback<PlaceholderUiModel> = DIFF_CALLBACK

        private val DIFF_CALLBACK: DiffCallback<PlaceholderUiModel> =
            object : DiffCallback<PlaceholderUiModel>() {
                override fun areItemsTheSame(
                    oldItem: PlaceholderUiModel,
                    newItem: PlaceholderUiModel
                ): Boolean {
                    // Every placeholder matches every other one, so a list diff keeps existing
                    // placeholders in place instead of replacing them.
                    return true
                }

                override fun areContentsTheSame(
                    oldItem: PlaceholderUiModel,
                    newItem: PlaceholderUiModel
                ): Boolean {
                    return true
                }
            }
    }
}
