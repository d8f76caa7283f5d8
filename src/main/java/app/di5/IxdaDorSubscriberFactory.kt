package app.di5

import app.analytics5.LogoutEventUseCase
import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import repository.SessionApi

/**
 * LogoutUseCase needs SessionApi, the LogoutEventUseCase type AnalyticsFactory produces, and
 * ClearSearchHistoryUseCase; all three resolve unqualified.
 */
internal object IxdaDorSubscriberFactory : BiMapper<Scope, FactoryParams, LogoutUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): LogoutUseCase =
        LogoutUseCase(sessionApi = scope.get(SessionApi::class, null, null), logoutEvent = scope.get(LogoutEventUseCase::class, null, null), clearSearchHistoryUseCase = scope.get(ClearSearchHistoryUseCase::class, null, null))
}
