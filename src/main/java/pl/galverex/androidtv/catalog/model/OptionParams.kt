package pl.galverex.androidtv.catalog.model

import org.threeten.bp.ZonedDateTime

/**
 * What a tile's options offer: autoplay, download and payment, the time the tile refers to and its
 * age and catch-up limits.
 */
data class OptionParams(
    val isAutoplay: Boolean,
    val isDownloadable: Boolean,
    val isPayable: Boolean,
    val timestamp: ZonedDateTime?,
    val adultContentOptions: Int?,
    val contentAge: Int?,
    val catchupAmount: Int?,
    val programmeOptions: Any?
)
