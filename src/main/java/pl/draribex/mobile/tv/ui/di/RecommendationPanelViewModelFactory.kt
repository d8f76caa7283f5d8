/*
 * Builds the playback side-panel RecommendationsViewModel with the edge recommendations use case
 * resolved from the Koin scope. If that use case is not registered, resolving this definition
 * fails.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.RecommendationsViewModel

object RecommendationPanelViewModelFactory : (Scope, ParametersHolder) -> RecommendationsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommendationsViewModel {
        return RecommendationsViewModel(
            getEdgeRecommendationsUseCase = scope.get()
        )
    }
}
