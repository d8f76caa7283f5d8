package pl.draribex.mobile.domain.interactor.ixdador.product

import app.model.Item
import repository.CatalogApi
import ze.s_2

/**
 * Unlike the other interactors here, this one does not fetch the profile count first.
 */
class ProductByIdInteractor(
    private val repo: CatalogApi
) {

    fun fetchProduct(
        id: Int
    ): s_2<Item> = repo.getChannel(id)

}
