/*
 * Produces a GetPurchasesUseCase whose repo comes from the given scope, with the type taken from
 * the constructor parameter.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPurchasesUseCase

object PaymentsStateFactory : BiMapper<Scope, ParametersHolder, GetPurchasesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetPurchasesUseCase(
        repo = scope.get()
    )
}
