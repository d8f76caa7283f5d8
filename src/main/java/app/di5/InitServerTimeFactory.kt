package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.InitServerTimeUseCase
import repository.SessionApi

/**
 * Builds InitServerTimeUseCase from SessionApi; IxdaDorProductInteractorFactory resolves this
 * type for IxdaDorInitUseCase.
 */
internal object InitServerTimeFactory : BiMapper<Scope, FactoryParams, InitServerTimeUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): InitServerTimeUseCase =
        InitServerTimeUseCase(sessionApi = scope.get(SessionApi::class, null, null))
}
