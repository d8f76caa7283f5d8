/*
 * Builds the episode detail models by pairing each episode with its watched position. As an RxJava
 * BiFunction it can merge an episode list and a bookmark list emitted together.
 */
package episodes

import io.reactivex.functions.BiFunction
import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import app.model.programme.Episode
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import playback.Content2.ContentType

class EpisodeMapper : BiFunction<List<Episode>, List<Bookmark>, List<DetailEpisodeUiModel>> {

    override fun apply(episodes: List<Episode>, bookmarks: List<Bookmark>): List<DetailEpisodeUiModel> {
        return ArrayList<DetailEpisodeUiModel>().apply {
            episodes.forEach { episode ->
                val bookmark = bookmarks.find {
                    it.item.id == episode.id
                            && it.item.type == ContentType.EPISODE
                            && it.bookmarkType == BookmarkType.WATCHED
                }

                add(
                    DetailEpisodeUiModel(
                        episode = episode,
                        playTime = bookmark?.playTime ?: 0
                    )
                )
            }
        }
    }
}
