/*
 * Groups bookmark entries under an id and title, with type starting as NOT_DEFINED and items as an
 * empty list.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark

class BookmarksPojo {
    var id: Int? = null
    var title: String? = null
    var type: BookmarkTypePojo = BookmarkTypePojo.NOT_DEFINED
    var items: List<BookmarkPojo> = listOf()
}
