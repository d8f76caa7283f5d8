/*
 * Builds a GetPaymentsPageUseCase around one repo resolved from the scope; the parameters holder
 * is accepted but never consulted.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase

object PaymentsFactory2 : BiMapper<Scope, ParametersHolder, GetPaymentsPageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetPaymentsPageUseCase(
            repo = scope.get()
    )
}
