/*
 * Grid item for one recording. It meets the ProgramItem contract from its own fields and returns a
 * blank subtitle, a blank description and a zero duration. Its diff callback lets the grid keep
 * items with equal ids and rebind only the ones whose fields changed.
 */
package pl.draribex.mobile.tv.ui.gui.recorded

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import playback.Content2
import pl.draribex.mobile.tv.ui.model.ProgramItem

data class RecordedUiModel(
    val id: Int,
    private val type: Content2.ContentType,
    override val title: String,
    override val rating: Int,
    private val image: Uri,
) : ProgramItem {

    override fun getImageUri() = image

    override fun getAgeRating() = rating

    override fun getType() = type

    override fun getSubtitle() = ""

    override fun getDuration() = 0

    override fun getDescription(withChannelName: Boolean) = ""

    companion object {
        /**
         * Data class equality covers every constructor field, including the private type and
         * image, so a new cover alone counts as changed content.
         */
        val DIFF_CALLBACK = object : DiffCallback<RecordedUiModel>() {
            // Compares the whole model
            override fun areContentsTheSame(oldItem: RecordedUiModel, newItem: RecordedUiModel) =
               oldItem == newItem

            // Compares only the recording ids
            override fun areItemsTheSame(
                oldItem: RecordedUiModel,
                newItem: RecordedUiModel,
            ) = oldItem.id == newItem.id
        }
    }
}
