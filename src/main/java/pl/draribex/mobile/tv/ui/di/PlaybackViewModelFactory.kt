/*
 * Builds a PlaybackViewModel from nine services resolved from the Koin scope and ignores
 * parameters. The services cover audio and subtitle preferences, subscriber details and name,
 * login and kids-profile tracking, recommendations, an ItemPresenter and two analytics
 * controllers.
 */
package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import app.language.AudioSubtitlePreferenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.recommendation.GetRecommendationsProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberNameUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsLoggedInUseCase
import pl.draribex.mobile.domain.model.player.ItemPresenter
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import playback.analytics.PlaybackAnalyticsController

object PlaybackViewModelFactory : (Scope, ParametersHolder) -> PlaybackViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackViewModel {
        // These arguments are positional, so their order must follow the constructor's parameter
        // order. The compiler flags a swap only when the two types are incompatible.
        return PlaybackViewModel(
            scope.get(AudioSubtitlePreferenceUseCase::class),
            scope.get(GetSubscriberDetailsUseCase::class),
            scope.get(PlaybackAnalyticsController::class),
            scope.get(AnalyticsController::class),
            scope.get(ItemPresenter::class),
            scope.get(GetRecommendationsProductsUseCase::class),
            scope.get(IsLoggedInUseCase::class),
            scope.get(TrackKidsProfileUseCase::class),
            scope.get(GetSubscriberNameUseCase::class),
        )
    }
}
