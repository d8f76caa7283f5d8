package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.RecommendationsViewModel

object RecommendationPanelViewModelFactory : (Scope, a_2) -> RecommendationsViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): RecommendationsViewModel {
        // recommendationUseCase is the only dependency and is resolved from the scope by type.
        return RecommendationsViewModel(
            recommendationUseCase = scope.get()
        )
    }
}
