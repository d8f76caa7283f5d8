package app.di5

import app.analytics5.ScreenEventUseCase
import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope

/**
 * Creates a ScreenEventUseCase from the analytics repository resolved in the calling scope.
 */
object AnalyticsFactory2 : BiMapper<Scope, DefinitionParameters, ScreenEventUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = ScreenEventUseCase(
            analyticsRepository = scope.get()
    )
}
