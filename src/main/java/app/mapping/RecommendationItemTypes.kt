/*
 * Maps a content type to a plural path segment; any type outside the eight listed, such as
 * CATCH_UP or NOT_KNOWN, throws IllegalArgumentException.
 */
package app.mapping

import playback.Content2.ContentType

object RecommendationItemTypes {
    fun toEndpointSegment(itemType: ContentType) = when (itemType) {
        ContentType.VOD -> "vods"
        ContentType.OTT_LIVE -> "lives"
        ContentType.SERIAL -> "serials"
        ContentType.SEASON -> "seasons"
        ContentType.EPISODE -> "episodes"
        ContentType.OTT_PROGRAMME -> "programmes"
        ContentType.SECTION -> "sections"
        ContentType.BUNDLE -> "bundles"
        else -> throw IllegalArgumentException("unsupported item type for recommendations")
    }
}
