/*
 * Returns a series' seasons unchanged from the catalog repository, with no filtering or ordering.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import app.bundle.Season
import io.reactivex.Single
import repository.CatalogApi

class GetSerialSeasonsUseCase(private val repo: CatalogApi) {

    fun getSeasons(seriesId: Int): Single<List<Season>> {
        return repo.getSeasons(seriesId)
    }

}
