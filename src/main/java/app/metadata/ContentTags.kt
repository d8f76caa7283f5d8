package app.metadata

import pl.galverex.androidtv.catalog.model.UiRawData

/**
 * Metadata shown with a catalog item: genres, countries, duration and year, plus the live and
 * download flags, the rating and, for episodes, the season and episode numbers.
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
) {
    companion object {
        @JvmStatic
        fun empty(): ContentTags = ContentTags()
    }
}
