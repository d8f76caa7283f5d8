/*
 * Creates a GetSubscriptionsUseCase, passing its single scope-resolved dependency positionally, so
 * the lookup type comes from the constructor's first parameter.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionsUseCase

object SubscriberInteractorFactory2 : BiMapper<Scope, ParametersHolder, GetSubscriptionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSubscriptionsUseCase(
        scope.get()
    )
}
