/*
 * Holds the text, image URLs and language and credit lists bound to the description layout; the
 * schedule text and platform icons default to empty.
 */
package pl.draribex.mobile.tv.ui.gui.details.description

import android.graphics.drawable.Drawable

data class DescriptionDetailsMetaData(
    val title: String,
    val posterImageUrl: String,
    val backgroundImageUrl: String,
    val description: String,
    val metadata: String,
    val dictionariesUi: DictionariesUiModel,
    val displayScheduleAvailableTillText: String = "",
    val platformImages : List<Drawable> = emptyList()
)
