/*
 * Builds PurchasedProductsUseCase on the FavoriteApi definition, passed as paidProductRepo.
 * IxdaDorProductInteractorFactory gives IxdaDorInitUseCase the same type in the same role.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.purchased.PurchasedProductsUseCase
import repository.FavoriteApi

internal object IxdaDorPurchasedFactory : BiMapper<Scope, ParametersHolder, PurchasedProductsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PurchasedProductsUseCase =
        PurchasedProductsUseCase(paidProductRepo = scope.get(FavoriteApi::class, null, null))
}
