package deeplink

import androidx.databinding.ObservableInt
import androidx.leanback.widget.DiffCallback

/**
 * One tab or menu entry: its id, the text shown and the item it stands for. The card it is bound
 * to is active while the observed selected id equals activeValue (this entry's id).
 */
class DeeplinkEntry<T>(
    val id: Int,
    val text: String,
    val item: T
) {
    /**
     * The selected id of the presenter the entry was last bound to; null before bindTo.
     */
    var observable: ObservableInt? = null
        private set

    val activeValue: Int
        get() = id

    fun bindTo(selectedIndex: ObservableInt) {
        observable = selectedIndex
    }

    companion object Factory {
        /**
         * Entries are the same when their ids match, and have the same contents when text and item
         * are equal too.
         */
        fun <T> diffCallback(): DiffCallback<DeeplinkEntry<T>> = object : DiffCallback<DeeplinkEntry<T>>() {
            override fun areItemsTheSame(oldItem: DeeplinkEntry<T>, newItem: DeeplinkEntry<T>): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DeeplinkEntry<T>, newItem: DeeplinkEntry<T>): Boolean =
                oldItem.id == newItem.id && oldItem.text == newItem.text && oldItem.item == newItem.item
        }
    }
}
