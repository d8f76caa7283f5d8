/*
 * Fetches the episodes of one season of a series by passing both ids to the catalog repository's
 * getBanners call.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import app.model.programme.Episode
import io.reactivex.Single
import repository.CatalogApi

class GetSeasonEpisodesUseCase(private val repo: CatalogApi) {

    fun getEpisodes(seriesId: Int, serialSeasonId: Int): Single<List<Episode>> {
        return repo.getBanners(seriesId, serialSeasonId)
    }

}
