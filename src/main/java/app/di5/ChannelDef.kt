/*
 * Builds the ProgrammeAdditionalDataRepository binding as a RecommendationAdsRepository made from
 * two other bindings taken from the same Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.RecommendationAdsRepository
import repository.ChannelListApi
import repository.LivePlaybackDaiAdsRepository
import repository.ProgrammeAdditionalDataRepository

object ChannelDef : (Scope, ParametersHolder) -> ProgrammeAdditionalDataRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): ProgrammeAdditionalDataRepository {
        // Both lookups pass no qualifier and no parameters, so each one takes the default binding
        // of its type, and Koin throws if that binding is missing.
        return RecommendationAdsRepository(
            scope.get(ChannelListApi::class, null, null),
            scope.get(LivePlaybackDaiAdsRepository::class, null, null)
        )
    }
}
