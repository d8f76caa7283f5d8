package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.purchased.PurchasedProductsUseCase
import repository.FavoriteApi

/**
 * Builds PurchasedProductsUseCase from the unqualified FavoriteApi definition; lookup fails if
 * none is registered.
 */
internal object IxdaDorPurchasedFactory : BiMapper<Scope, FactoryParams, PurchasedProductsUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): PurchasedProductsUseCase =
        PurchasedProductsUseCase(favoriteApi = scope.get(FavoriteApi::class, null, null))
}
