/*
 * Returns getChannel's result for the id directly, without fetching a profile count first.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import app.model.Item
import repository.CatalogApi
import io.reactivex.Single

class ProductByIdInteractor(
    private val repo: CatalogApi
) {

    fun fetchProduct(
        id: Int
    ): Single<Item> = repo.getChannel(id)

}
