/*
 * Module-internal list entry with an id, alias and title, none nullable.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.document

internal data class DocumentListItemPojo(
    val id: Int,
    val alias: String,
    val title: String
)
