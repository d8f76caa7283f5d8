package app.metadata

import pl.galverex.androidtv.catalog.model.UiRawData

/**
 * Metadata shown with a catalog item: genres, countries, duration and year, plus the live and
 * download flags, the rating, for episodes the season and episode numbers, and the HD and 4K
 * flags the card chips show.
 */
class ContentTags(
    val genres: List<String> = emptyList(),
    val countries: List<String> = emptyList(),
    val duration: Int? = null,
    val year: Int? = null,
    val isLive: Boolean = false,
    val isDownloadable: Boolean = false,
    val rating: Int? = null,
    val seasonAndEpisode: UiRawData.SeasonAndEpisode? = null,
    val isHd: Boolean = false,
    val isUhd: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun empty(): ContentTags = ContentTags()
    }
}
