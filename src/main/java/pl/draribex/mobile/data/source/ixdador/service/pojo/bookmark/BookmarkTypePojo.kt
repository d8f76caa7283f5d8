/*
 * Lists the kinds a bookmark collection can take; BookmarksPojo starts with NOT_DEFINED.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark

enum class BookmarkTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    FAVOURITE,
    WATCHED,
    PLAYLIST,
    SEARCH
}
