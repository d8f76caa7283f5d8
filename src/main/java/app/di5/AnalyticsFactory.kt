package app.di5

import app.analytics5.LogoutEventUseCase
import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl

internal object AnalyticsFactory : BiMapper<Scope, FactoryParams, LogoutEventUseCase> {
    /**
     * Looks up the concrete AnalyticsRepositoryImpl class, so a definition bound only to an
     * interface won't match.
     */
    override fun invoke(scope: Scope, params: FactoryParams): LogoutEventUseCase =
        LogoutEventUseCase(analyticsRepository = scope.get(AnalyticsRepositoryImpl::class, null, null))
}
