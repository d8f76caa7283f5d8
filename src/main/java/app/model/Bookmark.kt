/*
 * Records a saved or watched content item with its play time and timestamps; the nested type says
 * which list it belongs to.
 */
package app.model

import playback.Content2
import org.threeten.bp.ZonedDateTime

data class Bookmark(
    val bookmarkType: BookmarkType,
    val playTime: Int,
    val watchedAt: ZonedDateTime?,
    val modifiedAt: ZonedDateTime,
    val item: Content2
) {
    enum class BookmarkType {
        FAVOURITE, WATCHED, PLAYLIST, SEARCH
    }
}
