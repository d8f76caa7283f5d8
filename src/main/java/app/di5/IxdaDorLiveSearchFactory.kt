/*
 * Builds ChannelListingHolder and hands it the OttLiveProgrammesHolder from the scope as its
 * channel listing source.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.ChannelListingHolder
import pl.draribex.mobile.domain.interactor.ixdador.live.OttLiveProgrammesHolder

/**
 * Depends on OttLiveProgrammesHolder, the type IxdaDorLiveFactory produces, which itself needs
 * LiveProgramDependencies.
 */
internal object IxdaDorLiveSearchFactory : BiMapper<Scope, ParametersHolder, ChannelListingHolder> {
    /**
     * Resolution is nested: this lookup can run IxdaDorLiveFactory, which then fetches
     * LiveProgramDependencies. Both definitions must exist before a ChannelListingHolder is
     * requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelListingHolder =
        ChannelListingHolder(getChannelListingUseCase = scope.get(OttLiveProgrammesHolder::class, null, null))
}
