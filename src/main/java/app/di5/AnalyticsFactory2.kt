/*
 * Creates a ScreenEventUseCase with its analyticsRepo looked up in the given scope; a missing
 * definition for that type makes scope.get() throw.
 */
package app.di5

import app.analytics5.ScreenEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsFactory2 : BiMapper<Scope, ParametersHolder, ScreenEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ScreenEventUseCase(
            analyticsRepo = scope.get()
    )
}
