/*
 * Builds PayableItemAvailabilityUseCase from a SessionApi and a FavoriteApi fetched from the scope
 * with explicit type arguments, so each lookup asks for exactly that type; the parameters holder
 * is not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.PayableItemAvailabilityUseCase
import repository.FavoriteApi
import repository.SessionApi

object SubscriptionFactory: BiMapper<Scope, ParametersHolder, PayableItemAvailabilityUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PayableItemAvailabilityUseCase {
        return PayableItemAvailabilityUseCase(scope.get<SessionApi>(), scope.get<FavoriteApi>())
    }
}
