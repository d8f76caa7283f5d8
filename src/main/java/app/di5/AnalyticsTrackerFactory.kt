/*
 * Produces a SessionEventUseCase per invoke from one dependency fetched out of the Koin scope; the
 * ParametersHolder argument plays no part.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import app.analytics5.SessionEventUseCase

object AnalyticsTrackerFactory: BiMapper<Scope, ParametersHolder, SessionEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionEventUseCase {
        return SessionEventUseCase(scope.get())
    }
}
