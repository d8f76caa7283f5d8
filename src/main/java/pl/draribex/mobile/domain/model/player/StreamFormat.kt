/*
 * Enumerates stream formats, with HEVC variants and an UNKNOWN value.
 */
package pl.draribex.mobile.domain.model.player

enum class StreamFormat {
    DASH,
    DASH_HEVC,
    HLS,
    HLS_HEVC,
    MP4,
    SS,
    SS_HEVC,
    UNKNOWN
}
