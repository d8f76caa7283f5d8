/*
 * Builds LiveProgramDependencies from two dependencies taken from the Koin scope, with lookup
 * types inferred from the constructor; the parameters holder is not consulted.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveProgramDependencies

object LiveProductInteractorFactory2: BiMapper<Scope, ParametersHolder, LiveProgramDependencies> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveProgramDependencies {
        return LiveProgramDependencies(scope.get(), scope.get())
    }
}
