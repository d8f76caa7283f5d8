/*
 * Lists the item kinds, with NOT_DEFINED and NOT_KNOWN among them. Moshi's default enum adapter
 * matches constant names exactly, so renaming a constant changes the JSON string it accepts.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

enum class IxdaDorItemTypePojo {
    VOD,
    BANNER,
    EPISODE,
    LIVE,
    EPG,
    SERIAL,
    SEASON,
    PROGRAMME,
    LIVE_EPG_PROGRAMME,
    PPV,
    SECTION,
    DOWNLOAD,
    CATCH_UP,
    BUNDLE,
    TIMESHIFT,
    NOT_DEFINED,
    N_PVR,
    NO_ADVERTISING,
    MAX_BITRATE,
    NOT_KNOWN
}
