package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.OttLiveProgrammesHolder
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveProgramDependencies

/**
 * Needs a LiveProgramDependencies definition; IxdaDorLiveSearchFactory resolves
 * OttLiveProgrammesHolder, the type built here.
 */
internal object IxdaDorLiveFactory : BiMapper<Scope, FactoryParams, OttLiveProgrammesHolder> {
    override fun invoke(scope: Scope, params: FactoryParams): OttLiveProgrammesHolder =
        OttLiveProgrammesHolder(liveProgramDependencies = scope.get(LiveProgramDependencies::class, null, null))
}
