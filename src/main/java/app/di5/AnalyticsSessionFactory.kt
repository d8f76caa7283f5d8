package app.di5

import app.analytics5.PlaybackEventUseCase
import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsSessionFactory: BiMapper<Scope, DefinitionParameters, PlaybackEventUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlaybackEventUseCase {
        // Three PlaybackEventUseCase dependencies, each resolved from the scope by its parameter
        // type.
        return PlaybackEventUseCase(scope.get(), scope.get(), scope.get())
    }
}
