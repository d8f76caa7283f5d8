/*
 * Copies a playback item's fields into analytics event parameters, joining lists with "|" (markers
 * by name) and adding "+" to the rating; a null item sets nothing and an Episode gets no full
 * path.
 */
package app.metadata

import analytics.EventParameters
import app.model.programme.Episode
import playback.DetailedPlaybackItem
import playback.fullPath

fun EventParameters.fillMetadata(item: DetailedPlaybackItem?) {
    item ?: return
    setChannelName(item.channel.name)
    setPathSegment(item.pathSegments.last())
    setDuration(item.duration)
    setSubtitles(item.subtitles.joinToString("|"))
    setCast(item.cast.joinToString("|"))
    setMarkers(item.markers.joinToString("|") { it.name })
    setPosition(item.position)
    setGenres(item.genres.joinToString("|"))
    setAgeRating(item.rating + "+")
    if (item !is Episode) {
        setFullPath(item.fullPath())
    }
}
