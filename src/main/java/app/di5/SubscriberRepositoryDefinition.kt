/*
 * Builds a GetSubscriberNameUseCase over the SessionApi resolved from the Koin scope, and ignores
 * lookup parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberNameUseCase
import repository.SessionApi

val SubscriberRepositoryDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetSubscriberNameUseCase(repo = scope.get<SessionApi>())
}
