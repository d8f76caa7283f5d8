/*
 * Assembles a LoginViewModel from nine scope-resolved services: code redemption, API URL tracking,
 * subscription update, five use cases from app.analytics5 and the analytics controller. No
 * parameters are read, so every caller gets an instance wired the same way.
 */
package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import app.analytics5.ErrorEventUseCase
import app.analytics5.PlaybackEventUseCase
import app.analytics5.ProfileEventUseCase
import app.analytics5.ScreenEventUseCase
import app.analytics5.SessionEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackTvpApiUrlUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.RedeemCodeUseCase
import pl.draribex.mobile.tv.ui.login.LoginViewModel

object LoginViewModelFactory2 : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel =
        LoginViewModel(
            loginWithCodeUseCase = scope.get(RedeemCodeUseCase::class),
            getLoginCodePageUrlUseCase = scope.get(TrackTvpApiUrlUseCase::class),
            updateSubscriberDetailUseCase = scope.get(GetSubscriptionUpdateUseCase::class),
            loginEventUseCase = scope.get(SessionEventUseCase::class),
            loginStartEventUseCase = scope.get(ScreenEventUseCase::class),
            loginErrorEventUseCase = scope.get(ErrorEventUseCase::class),
            setUserPropertiesUseCase = scope.get(PlaybackEventUseCase::class),
            accountLoggedEventUseCase = scope.get(ProfileEventUseCase::class),
            analyticsController = scope.get(AnalyticsController::class),
        )
}
