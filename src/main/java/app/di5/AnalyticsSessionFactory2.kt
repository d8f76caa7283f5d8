package app.di5

import app.analytics5.ErrorEventUseCase
import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope

/**
 * Creates an ErrorEventUseCase from the analytics repository resolved in the scope.
 */
object AnalyticsSessionFactory2 : BiMapper<Scope, DefinitionParameters, ErrorEventUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = ErrorEventUseCase(
            analyticsRepository = scope.get()
    )
}
