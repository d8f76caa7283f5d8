/*
 * Returns a new LiveProgrammeUseCase per call, its two constructor arguments resolved from the
 * given scope in declaration order and typed by inference.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase

object LiveSourceFactory: BiMapper<Scope, ParametersHolder, LiveProgrammeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveProgrammeUseCase {
        return LiveProgrammeUseCase(scope.get(), scope.get())
    }
}
