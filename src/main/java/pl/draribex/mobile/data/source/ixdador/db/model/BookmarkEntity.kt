/*
 * Room row in bookmarks keyed by product id, bookmark type and product type together, so one
 * product holds at most one row per bookmark type.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.Entity
import playback.Content2
import org.threeten.bp.ZonedDateTime

@Entity(
    tableName = "bookmarks",
    primaryKeys = [
        "productId",
        "bookmarkType",
        "productType"
    ]
)
data class BookmarkEntity(
    val productId: Int,
    val bookmarkType: Type,
    val productType: Content2.ContentType,
    val playTime: Int? = null,
    val watchedAt: ZonedDateTime? = null,
    val modifiedAt: ZonedDateTime
) {
    enum class Type {
        FAVOURITE,
        WATCHED,
        PLAYLIST,
        SEARCH
    }
}
