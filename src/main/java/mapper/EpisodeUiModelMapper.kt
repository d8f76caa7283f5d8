package mapper

import app.model.Bookmark
import app.model.programme.Episode
import io.reactivex.functions.BiFunction
import playback.Content2
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel

/**
 * Combines a season's episodes with the watched bookmarks: each episode's play time comes from
 * the bookmark of the same id and EPISODE type, 0 when there is none.
 */
class EpisodeUiModelMapper : BiFunction<List<Episode>, List<Bookmark>, List<DetailEpisodeUiModel>> {

    override fun apply(episodes: List<Episode>, bookmarks: List<Bookmark>): List<DetailEpisodeUiModel> =
        episodes.map { episode ->
            DetailEpisodeUiModel(
                episode,
                bookmarks.find { it.item.id == episode.id && it.item.type == Content2.ContentType.EPISODE }
                    ?.playTime ?: 0
            )
        }
}
