/*
 * Builds OttLiveProgrammesHolder by passing the resolved LiveProgramDependencies as its programmes
 * source. This forms the lower link of the live chain.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.OttLiveProgrammesHolder
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveProgramDependencies

/**
 * Needs a LiveProgramDependencies definition; IxdaDorLiveSearchFactory resolves
 * OttLiveProgrammesHolder, the type built here.
 */
internal object IxdaDorLiveFactory : BiMapper<Scope, ParametersHolder, OttLiveProgrammesHolder> {
    /**
     * The lookup uses the default qualifier and no parameters. A ChannelListingHolder lookup that
     * reaches this factory also fails when LiveProgramDependencies is missing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OttLiveProgrammesHolder =
        OttLiveProgrammesHolder(getProgrammesForOttLiveUseCase = scope.get(LiveProgramDependencies::class, null, null))
}
