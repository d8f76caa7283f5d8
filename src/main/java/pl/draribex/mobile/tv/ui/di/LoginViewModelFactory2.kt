package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import app.analytics5.ErrorEventUseCase
import app.analytics5.PlaybackEventUseCase
import app.analytics5.ProfileEventUseCase
import app.analytics5.ScreenEventUseCase
import app.analytics5.SessionEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackApiUrlUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.RedeemCodeUseCase
import pl.draribex.mobile.tv.ui.login.LoginViewModel

/**
 * Takes no runtime parameters. The five event use cases are injected separately from the analytics
 * controller, and each needs its own scope definition or creation throws.
 */
object LoginViewModelFactory2 : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Named arguments keep the mapping correct if the constructor is reordered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel =
        LoginViewModel(
            redeemCode = scope.get(RedeemCodeUseCase::class),
            trackApiUrl = scope.get(TrackApiUrlUseCase::class),
            getSubscriptionUpdate = scope.get(GetSubscriptionUpdateUseCase::class),
            sessionEventUseCase = scope.get(SessionEventUseCase::class),
            screenEventUseCase = scope.get(ScreenEventUseCase::class),
            errorEventUseCase = scope.get(ErrorEventUseCase::class),
            playbackEventUseCase = scope.get(PlaybackEventUseCase::class),
            profileEventUseCase = scope.get(ProfileEventUseCase::class),
            analytics = scope.get(AnalyticsController::class),
        )
}
