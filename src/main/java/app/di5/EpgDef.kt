/*
 * Binds LivePlaybackDaiAdsRepository to an IxdaDorUrlRepository. ChannelDef asks the scope for
 * this same type, so when this definition is registered, its result is passed into the
 * RecommendationAdsRepository.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorUrlRepository
import app.remote.IxdaDorApi
import repository.LivePlaybackDaiAdsRepository
import dynamicurl.DynamicUrlRemoteService

object EpgDef : (Scope, ParametersHolder) -> LivePlaybackDaiAdsRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): LivePlaybackDaiAdsRepository {
        // Needs both the remote API and a DynamicUrlRemoteService binding.
        return IxdaDorUrlRepository(
            scope.get(IxdaDorApi::class, null, null),
            scope.get(DynamicUrlRemoteService::class, null, null)
        )
    }
}
