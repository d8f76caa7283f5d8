/*
 * Document with a title and content, either of which may be null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.document

data class DocumentPojo(
    val title: String?,
    val content: String?
)
