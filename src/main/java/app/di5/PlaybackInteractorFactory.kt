/*
 * Builds a ProlongByCodeUseCase from a single dependency resolved out of the Koin scope; runtime
 * parameters passed to invoke are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import usecase2.ProlongByCodeUseCase

object PlaybackInteractorFactory: BiMapper<Scope, ParametersHolder, ProlongByCodeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProlongByCodeUseCase {
        return ProlongByCodeUseCase(scope.get())
    }
}
