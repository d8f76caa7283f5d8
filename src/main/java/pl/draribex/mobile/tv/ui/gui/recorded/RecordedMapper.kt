/*
 * Converts program items into grid models one to one, taking the id from the season number and
 * parsing the 16:9 cover string into a Uri.
 */
package pl.draribex.mobile.tv.ui.gui.recorded

import android.net.Uri
import model.ProgramItem

object RecordedMapper {
    fun map(list: List<ProgramItem>) =
        list.map { item ->
            RecordedUiModel(
                id = item.seasonNumber,
                type = item.type,
                title = item.title,
                rating = item.contentRating,
                image = Uri.parse(item.imageCover16x9Uri)
            )
        }
}
