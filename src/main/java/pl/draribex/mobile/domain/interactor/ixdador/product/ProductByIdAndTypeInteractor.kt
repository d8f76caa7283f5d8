/*
 * Fetches the profile count and passes it, with the given id and type, to getMovie, so the caller
 * supplies the content type instead of it coming from getChannel.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content2
import profile.ProfileCountProvider
import repository.CatalogApi
import io.reactivex.Single

class ProductByIdAndTypeInteractor(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getProductByIdAndType(
        id: Int,
        type: Content2.ContentType
    ): Single<Content2> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap {
                repo.getMovie(id, type, it)
            }

    }

}
