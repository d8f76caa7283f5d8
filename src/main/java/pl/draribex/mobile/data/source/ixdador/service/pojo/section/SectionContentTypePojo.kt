/*
 * Lists section content types; NOT_DEFINED and NOT_KNOWN are distinct constants alongside the
 * concrete kinds.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

enum class SectionContentTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    ALGORITHMIC,
    STATIC,
    SUBSCRIBER_FAVOURITE,
    SUBSCRIBER_WATCHED,
    RECOMMENDATION,
    RECOMMENDATION_EDGE,
    CATALOG,
    SUBSCRIBER_RECORDING,
}
