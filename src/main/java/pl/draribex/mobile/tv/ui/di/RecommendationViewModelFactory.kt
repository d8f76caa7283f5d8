/*
 * Creates a RecommendationsViewModel from two scope-resolved use cases, one for recommended
 * products and one for programmes by live id, and reads no parameters.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.recommendation.GetRecommendationsProductsUseCase
import pl.draribex.mobile.tv.ui.gui.details.recommendation.RecommendationsViewModel

object RecommendationViewModelFactory :
    (Scope, ParametersHolder) -> RecommendationsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RecommendationsViewModel {
        // Named arguments make the order of these lines irrelevant; only the class given to each
        // get matters.
        return RecommendationsViewModel(
            getRecommendationsProductsUseCase = scope.get(GetRecommendationsProductsUseCase::class),
            getProgramsByLivesIdUseCase = scope.get(GetProgramsByLivesIdUseCase::class)
        )
    }
}
