package app.di5

import app.analytics5.ContentEventUseCase
import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope

/**
 * Creates a ContentEventUseCase from the analytics repository resolved in the scope.
 */
object AnalyticsTrackerFactory2 : BiMapper<Scope, DefinitionParameters, ContentEventUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = ContentEventUseCase(
            analyticsRepository = scope.get()
    )
}
