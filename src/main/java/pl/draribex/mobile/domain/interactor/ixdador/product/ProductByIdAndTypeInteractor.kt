package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content
import profile.ProfileCountProvider
import repository.CatalogApi
import ze.s_2

class ProductByIdAndTypeInteractor(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getProductByIdAndType(
        id: Int,
        type: Content.ContentType
    ): s_2<Content> {
        // The profile count is fetched before the product because getMovie takes it as its third
        // argument.
        return maxRatingProfileUseCase.fetchProfileCount()
            .l {
                repo.getMovie(id, type, it)
            }

    }

}
