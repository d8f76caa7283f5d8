/*
 * Parcelable config holding a context menu's labels and the matching actions. They are written and
 * read back in a fixed order: the label list, then the action count, then each action's enum name.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

@Suppress("TooManyFunctions")
internal data class ContextMenuViewConfig(
    val labels: List<String>,
    val ids: List<SidePanelAction>
) : ViewConfig() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextMenuViewConfig> = ContextMenuViewConfigCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(labels)
        // The count lets the creator presize its list and know how many names to read. The read
        // order in createFromParcel must match this write order exactly.
        dest.writeInt(ids.size)
        ids.forEach {
            dest.writeString(it.name)
        }
    }

    class ContextMenuViewConfigCreator : Parcelable.Creator<ContextMenuViewConfig> {

        override fun createFromParcel(source: Parcel): ContextMenuViewConfig {
            val labels = source.createStringArrayList()!!
            val idCount = source.readInt()

            val ids = ArrayList<SidePanelAction>(idCount)
            for (i in 0 until idCount) {
                // valueOf throws IllegalArgumentException for a name that is not a current
                // constant.
                ids.add(SidePanelAction.valueOf(source.readString()!!))
            }

            return ContextMenuViewConfig(labels, ids)
        }

        override fun newArray(size: Int): Array<ContextMenuViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
