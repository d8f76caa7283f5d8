/*
 * Lists the kinds of catalog entry that a UI model's type can take; the empty companion object
 * gives a receiver for companion extension functions.
 */
package app.catalog

enum class CatalogItemType {

    VOD,
    DVB_LIVE,
    OTT_LIVE,
    EPISODE,
    EPG,
    SERIAL,
    BANNER,
    DVB_PROGRAMME,
    OTT_PROGRAMME,
    SEASON,
    SECTION,
    N_PVR,
    LIVE,
    BUNDLE,
    DOWNLOAD,
    CATCH_UP,
    TIMESHIFT,
    CLIP,
    CATEGORY,
    MORE,
    PREVIEW_TAB,
    EMPTY_PROGRAMME,
    NOT_KNOWN;

    companion object
}
