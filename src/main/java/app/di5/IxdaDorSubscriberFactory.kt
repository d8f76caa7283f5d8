/*
 * Builds LogoutUseCase from SessionApi, ClearSearchHistoryUseCase and the LogoutEventUseCase that
 * AnalyticsFactory produces.
 */
package app.di5

import app.analytics5.LogoutEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import repository.SessionApi

internal object IxdaDorSubscriberFactory : BiMapper<Scope, ParametersHolder, LogoutUseCase> {
    /**
     * Lookups run in argument order: SessionApi, then LogoutEventUseCase as startAnalyticsUseCase,
     * then ClearSearchHistoryUseCase. Any missing definition throws, and no LogoutUseCase is
     * returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LogoutUseCase =
        LogoutUseCase(repo = scope.get(SessionApi::class, null, null), startAnalyticsUseCase = scope.get(LogoutEventUseCase::class, null, null), clearSearchHistoryUseCase = scope.get(ClearSearchHistoryUseCase::class, null, null))
}
