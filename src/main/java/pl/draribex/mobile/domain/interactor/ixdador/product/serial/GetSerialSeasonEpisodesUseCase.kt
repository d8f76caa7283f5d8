/*
 * Loads a series' seasons and the episodes of the first season returned, as one combined result.
 * Seasons are fetched first, because the season id for the episode request comes from them.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import app.model.programme.Episode
import app.bundle.Season
import io.reactivex.Single

class GetSerialSeasonEpisodesUseCase(private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
                                     private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase) {
    fun getSerialSeasonEpisodes(seriesId: Int): Single<Pair<List<Season>, List<Episode>>> {
        return getSerialSeasonsUseCase.getSeasons(seriesId).flatMap { seasons ->
            val id = seasons.first().id
            val firstSeasonNumber = seasons.first().number
            getSeasonEpisodesUseCase.getEpisodes(seriesId, id).map { episodes ->
                episodes.forEach {
                    it.seasonNumber = firstSeasonNumber
                }
                Pair(seasons, episodes)
            }
        }
    }

}
