/*
 * Title, description and optional image for a section detail header.
 */
package app.sections

import android.net.Uri

data class SectionDetailOverviewUiModel(
        val title: String,
        val description: String,
        val image: Uri?
)
