package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SignedInDisplayNameUseCase

/**
 * Both dependencies are resolved by type from the scope, and a missing definition makes Koin throw
 * here.
 */
object SubscriberStateFactory : BiMapper<Scope, DefinitionParameters, SignedInDisplayNameUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = SignedInDisplayNameUseCase(
        trackKidsProfileUseCase = scope.get(),
        getSubscriberDetailsUseCase = scope.get()
    )
}
