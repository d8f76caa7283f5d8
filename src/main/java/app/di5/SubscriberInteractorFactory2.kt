package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionsUseCase

/**
 * The argument is positional, so its type is inferred from the first constructor parameter of
 * GetSubscriptionsUseCase.
 */
object SubscriberInteractorFactory2 : BiMapper<Scope, DefinitionParameters, GetSubscriptionsUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetSubscriptionsUseCase(
        scope.get()
    )
}
