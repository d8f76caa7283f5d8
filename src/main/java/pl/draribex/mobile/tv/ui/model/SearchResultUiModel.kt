/*
 * Pairs a playback product with an optional paid flag for search results, formatting its genre and
 * duration line once and matching results by product id in diffs.
 */
package pl.draribex.mobile.tv.ui.model

import androidx.leanback.widget.DiffCallback
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import playback.DetailedPlaybackItem

data class SearchResultUiModel(
    val product: DetailedPlaybackItem,
    var isPaidInitValue: Boolean? = null,
) {
    /**
     * Declared in the body, so it is left out of equals and keeps the text formatted at
     * construction.
     */
    val genreAndDurationLine: CharSequence =
        MetadataFormatter.formatRawData(AppResources.resources,
            UiRawData.Genre(product.pathSegments, true),
            UiRawData.Duration(product.duration)
        )

    companion object {
        private val DIFF_CALLBACK: DiffCallback<SearchResultUiModel> = object : DiffCallback<SearchResultUiModel>() {
            override fun areItemsTheSame(
                oldItem: SearchResultUiModel,
                newItem: SearchResultUiModel,
            ): Boolean {
                return oldItem.product.id == newItem.product.id
            }

            override fun areContentsTheSame(oldItem: SearchResultUiModel, newItem: SearchResultUiModel): Boolean {
                // Compares product and isPaidInitValue, so setting the mutable flag changes the
                // result.
                return oldItem == newItem
            }
        }

    }
}
