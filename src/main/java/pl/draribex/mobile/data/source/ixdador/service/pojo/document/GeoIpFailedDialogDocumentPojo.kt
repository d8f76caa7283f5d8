/*
 * Holds a title and message text, either of which may be null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.document

data class GeoIpFailedDialogDocumentPojo(
    val title: String?,
    val message: String?
)
