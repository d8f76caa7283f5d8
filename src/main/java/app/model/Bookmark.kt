package app.model

import playback.Content2
import time.DateTime2

data class Bookmark(
    val bookmarkType: BookmarkType,
    val playTime: Int,
    val watchedAt: DateTime2?,
    val modifiedAt: DateTime2,
    val item: Content2
) {
    enum class BookmarkType {
        FAVOURITE, WATCHED, PLAYLIST, SEARCH
    }
}
