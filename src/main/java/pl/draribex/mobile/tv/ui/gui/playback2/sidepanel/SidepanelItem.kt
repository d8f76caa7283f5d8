/*
 * Holds one mutable side panel entry and the rules for comparing entries. equals and hashCode
 * cover all five fields. The companion diff callback uses id for identity and equals for content,
 * so list refreshes can tell a changed entry from a new one.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import pl.draribex.mobile.tv.utils.model.UiRawData
import org.threeten.bp.ZonedDateTime

class SidepanelItem {
    var id: Int = 0
    var textDescription: UiRawData.EpgHorizontalListItemText? = null
    var thumbUri: Uri? = null
    var hasLiveBroadcast: Boolean = false
    var startTime: ZonedDateTime? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidepanelItem) return false

        if (id != other.id) return false
        if (textDescription != other.textDescription) return false
        if (thumbUri != other.thumbUri) return false
        if (hasLiveBroadcast != other.hasLiveBroadcast) return false
        if (startTime != other.startTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with a multiplier of 31, with nulls counted as 0 and the flag as 1
        // or 0; for example, id=2 with the flag true and the rest null gives 2, 62, 1922, 59583
        // and then 1847073.
        var result = id
        result = 31 * result + (textDescription?.hashCode() ?: 0)
        result = 31 * result + (thumbUri?.hashCode() ?: 0)
        result = 31 * result + (if (hasLiveBroadcast) 1 else 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaybackLiveEpgUI(" +
                "id=$id, " +
                "textDescription=$textDescription, " +
                "thumbUri=$thumbUri, " +
                "hasLiveBroadcast=$hasLiveBroadcast, " +
                "startTime=$startTime" +
                ")"
    }

    companion object {
        val diffCallback = object : DiffCallback<SidepanelItem>() {
            override fun areContentsTheSame(
                oldItem: SidepanelItem,
                newItem: SidepanelItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: SidepanelItem,
                newItem: SidepanelItem
            ): Boolean {
                // Entries with the same id count as the same row even if other fields changed;
                // areContentsTheSame then decides whether that row needs a rebind.
                return oldItem.id == newItem.id
            }

        }
    }
}
