package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.CurrentUserProfileUseCase
import repository.SessionApi

/**
 * CurrentUserProfileUseCase needs only SessionApi, taken from the scope without a qualifier or
 * parameters.
 */
object SingleIxdaDorFactory : BiMapper<Scope, DefinitionParameters, CurrentUserProfileUseCase> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): CurrentUserProfileUseCase =
        CurrentUserProfileUseCase(scope.get(SessionApi::class, null, null))
}
