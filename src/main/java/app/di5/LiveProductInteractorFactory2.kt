package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveProgramDependencies

object LiveProductInteractorFactory2: BiMapper<Scope, DefinitionParameters, LiveProgramDependencies> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveProgramDependencies {
        // Both LiveProgramDependencies arguments are resolved by inferred type from the same
        // scope.
        return LiveProgramDependencies(scope.get(), scope.get())
    }
}
