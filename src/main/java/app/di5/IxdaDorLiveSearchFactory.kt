package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.ChannelListingHolder
import pl.draribex.mobile.domain.interactor.ixdador.live.OttLiveProgrammesHolder

/**
 * Depends on OttLiveProgrammesHolder, the type IxdaDorLiveFactory produces, which itself needs
 * LiveProgramDependencies.
 */
internal object IxdaDorLiveSearchFactory : BiMapper<Scope, FactoryParams, ChannelListingHolder> {
    override fun invoke(scope: Scope, params: FactoryParams): ChannelListingHolder =
        ChannelListingHolder(ottLiveProgrammesHolder = scope.get(OttLiveProgrammesHolder::class, null, null))
}
