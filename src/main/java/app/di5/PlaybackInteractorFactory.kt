package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import usecase2.ProlongByCodeUseCase

object PlaybackInteractorFactory: BiMapper<Scope, DefinitionParameters, ProlongByCodeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProlongByCodeUseCase {
        // The single ProlongByCodeUseCase dependency is resolved from the scope on each
        // invocation.
        return ProlongByCodeUseCase(scope.get())
    }
}
