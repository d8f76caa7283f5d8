/*
 * Maps a scope to a new InitServerTimeUseCase whose only dependency is SessionApi.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.InitServerTimeUseCase
import repository.SessionApi

/**
 * Builds InitServerTimeUseCase from SessionApi; IxdaDorProductInteractorFactory resolves this
 * type for IxdaDorInitUseCase.
 */
internal object InitServerTimeFactory : BiMapper<Scope, ParametersHolder, InitServerTimeUseCase> {
    /**
     * SessionApi is fetched with no qualifier and no parameters. This is the same default
     * definition that IxdaDorProductInteractorFactory and IxdaDorSubscriberFactory request.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitServerTimeUseCase =
        InitServerTimeUseCase(ixdaDorRepo = scope.get(SessionApi::class, null, null))
}
