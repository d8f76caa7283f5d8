/*
 * Constructs PlaybackEventUseCase from three scope lookups, each typed by the matching constructor
 * parameter, so a missing definition in the scope makes the call throw.
 */
package app.di5

import app.analytics5.PlaybackEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsSessionFactory: BiMapper<Scope, ParametersHolder, PlaybackEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackEventUseCase {
        return PlaybackEventUseCase(scope.get(), scope.get(), scope.get())
    }
}
