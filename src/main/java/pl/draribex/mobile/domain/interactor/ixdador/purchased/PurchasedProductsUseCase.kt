/*
 * Holds a favorites repository as its single dependency and declares nothing else.
 */
package pl.draribex.mobile.domain.interactor.ixdador.purchased

import repository.FavoriteApi

internal class PurchasedProductsUseCase(
    private val paidProductRepo: FavoriteApi
) {
}
