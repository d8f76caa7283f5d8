package epgstream

import app.epg3.EpgPage
import org.threeten.bp.ZonedDateTime

/**
 * One request for the channels of an EPG section: the section to fill, the category (tab) and
 * genre to load and the day to show.
 */
data class EpgStreamItem<DEEPLINK>(
    val section: EpgPage<DEEPLINK>?,
    val categoryId: Int?,
    val genre: Int,
    val selectedDay: ZonedDateTime
)
