/*
 * Offers LIVE_PREVIEW as the only tile layout besides NOT_KNOWN.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

enum class SectionTilesLayoutPojo {
    LIVE_PREVIEW,
    NOT_KNOWN
}
