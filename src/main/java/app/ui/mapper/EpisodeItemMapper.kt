/*
 * Turns episodes into `DetailEpisodeUiModel`s by checking each episode against the bookmark, paid
 * and favourite lists. Each check is a linear search, so the work grows with episodes times list
 * sizes.
 */
package app.ui.mapper

import app.model.AvailableItem
import app.model.Bookmark
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import playback.Content2
import app.model.programme.Episode

object EpisodeItemMapper {

    /**
     * Bookmark and favourite matches need both the same id and type `EPISODE`. Paid matches
     * compare `AvailableItem.id` against the episode id widened to Long. For example, episode 7
     * with bookmark {7, EPISODE, playTime 120} gets playTime 120; with no match it gets 0.
     */
    fun mapEpisodes(
        episodes: List<Episode>,
        bookmarks: List<Bookmark>,
        paidItems: List<AvailableItem>,
        favItems: List<Bookmark>,
        isLoggedIn: Boolean,
        serialTitle: String,
    ): List<DetailEpisodeUiModel> = episodes.map { item ->
        DetailEpisodeUiModel(
            episode = item,
            playTime = bookmarks.find { it.item.id == item.id && it.item.type == Content2.ContentType.EPISODE }
                ?.playTime ?: 0,
            isPaidInitValue = paidItems.firstOrNull { it.id == item.id.toLong() } != null,
            isLoggedIn = isLoggedIn,
            isFavourite = favItems.find { it.item.id == item.id && it.item.type == Content2.ContentType.EPISODE } != null,
            serialTitle = serialTitle,
        )
    }
}
