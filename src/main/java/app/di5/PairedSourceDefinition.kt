package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.EdgeRecommendationsRepository
import app.remote.RecommendationsApi
import app.remote.IxdaDorApi
import repository.ChannelListApi
import kotlin.jvm.internal.Lambda

object PairedSourceDefinition : Lambda<ChannelListApi>(2), (Scope, ParametersHolder) -> ChannelListApi {
    /**
     * Argument order follows the constructor: RecommendationsApi first, then IxdaDorApi; each
     * must be resolvable from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelListApi =
        EdgeRecommendationsRepository(scope.get<RecommendationsApi>(), scope.get<IxdaDorApi>())
}
