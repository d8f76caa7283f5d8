package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import app.analytics5.SessionEventUseCase

object AnalyticsTrackerFactory: BiMapper<Scope, DefinitionParameters, SessionEventUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionEventUseCase {
        // Builds a new SessionEventUseCase on each call from its one scope-resolved dependency.
        return SessionEventUseCase(scope.get())
    }
}
