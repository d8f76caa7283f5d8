/*
 * Builds a CurrentUserProfileUseCase from the scope's unqualified SessionApi. Nothing is taken
 * from the ParametersHolder, so the result depends only on what the scope resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.CurrentUserProfileUseCase
import repository.SessionApi

object SingleIxdaDorFactory : BiMapper<Scope, ParametersHolder, CurrentUserProfileUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): CurrentUserProfileUseCase =
        CurrentUserProfileUseCase(scope.get(SessionApi::class, null, null))
}
