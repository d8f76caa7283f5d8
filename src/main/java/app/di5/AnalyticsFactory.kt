/*
 * Builds the LogoutEventUseCase that IxdaDorSubscriberFactory resolves for LogoutUseCase.
 */
package app.di5

import app.analytics5.LogoutEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl

internal object AnalyticsFactory : BiMapper<Scope, ParametersHolder, LogoutEventUseCase> {
    /**
     * The lookup is by the concrete AnalyticsRepositoryImpl class, so the scope must resolve that
     * exact type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LogoutEventUseCase =
        LogoutEventUseCase(analyticsRepo = scope.get(AnalyticsRepositoryImpl::class, null, null))
}
