/*
 * Header item made of a title and a metadata line, with a Leanback DiffCallback that matches items
 * by title and compares contents with data-class equality.
 */
package app.ui.header

import androidx.leanback.widget.DiffCallback

data class HeaderWithMetadataModelUi(
        val title: String,
        val metadata: String
) {

    companion object {

        val DIFF_CALLBACK = object : DiffCallback<HeaderWithMetadataModelUi>() {

            override fun areContentsTheSame(
                    oldItem: HeaderWithMetadataModelUi,
                    newItem: HeaderWithMetadataModelUi
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                    oldItem: HeaderWithMetadataModelUi,
                    newItem: HeaderWithMetadataModelUi
            ): Boolean {
                // An item with the same title but new metadata counts as the same item with
                // changed contents.
                return oldItem.title == newItem.title
            }
        }
    }

}
