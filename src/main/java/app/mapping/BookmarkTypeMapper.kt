/*
 * Converts bookmark type enums between the database entity, the service pojo and the app model,
 * one extension function per direction, each covering FAVOURITE, WATCHED, PLAYLIST and SEARCH by
 * matching name.
 */
package app.mapping

import app.model.Bookmark
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo

/**
 * With no else branch, the when must cover every entity type, so adding an entity constant fails
 * compilation here until it is mapped.
 */
fun BookmarkEntity.Type.toModelType() = when (this) {
    BookmarkEntity.Type.FAVOURITE -> Bookmark.BookmarkType.FAVOURITE
    BookmarkEntity.Type.WATCHED -> Bookmark.BookmarkType.WATCHED
    BookmarkEntity.Type.PLAYLIST -> Bookmark.BookmarkType.PLAYLIST
    BookmarkEntity.Type.SEARCH -> Bookmark.BookmarkType.SEARCH
}

/**
 * Any value other than the four listed throws a bare Exception with no message.
 */
fun BookmarkTypePojo.toEntityType(): BookmarkEntity.Type = when (this) {
    BookmarkTypePojo.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
    BookmarkTypePojo.WATCHED -> BookmarkEntity.Type.WATCHED
    BookmarkTypePojo.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
    BookmarkTypePojo.SEARCH -> BookmarkEntity.Type.SEARCH
    else -> throw Exception()
}

fun Bookmark.BookmarkType.toPojoType(): BookmarkTypePojo = when (this) {
    Bookmark.BookmarkType.FAVOURITE -> BookmarkTypePojo.FAVOURITE
    Bookmark.BookmarkType.WATCHED -> BookmarkTypePojo.WATCHED
    Bookmark.BookmarkType.PLAYLIST -> BookmarkTypePojo.PLAYLIST
    Bookmark.BookmarkType.SEARCH -> BookmarkTypePojo.SEARCH
    else -> throw Exception()
}

fun Bookmark.BookmarkType.toEntityType(): BookmarkEntity.Type = when (this) {
    Bookmark.BookmarkType.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
    Bookmark.BookmarkType.WATCHED -> BookmarkEntity.Type.WATCHED
    Bookmark.BookmarkType.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
    Bookmark.BookmarkType.SEARCH -> BookmarkEntity.Type.SEARCH
    else -> throw Exception()
}
