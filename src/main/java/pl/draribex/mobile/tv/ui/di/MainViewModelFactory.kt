/*
 * Creates MainViewModel2 by pulling fourteen collaborators from the Koin scope. Among them are the
 * Application, bookmark, menu, logo and login-state use cases, logout, the shared-preference
 * cleaner and analytics. Nothing comes from the parameters holder, so each instance gets the
 * scope's shared services, and a missing definition aborts construction.
 */
package pl.draribex.mobile.tv.ui.di

import android.app.Application
import app.analytics.AnalyticsController
import app.analytics5.AnalyticsHolder
import app.interactor.SystemNotificationRepoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pin.usecase.AdultPinStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackMainLogoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.BookmarkSyncUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductTitleProvider
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import pl.draribex.mobile.tv.ui.gui.main.MainViewModel2
import preferences.ClearSharedPreferenceUseCase

object MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel2 {
    override fun invoke(scope: Scope, params: ParametersHolder) = MainViewModel2(
        app = scope.get(Application::class),
        trackWatchBookmarksUseCase = scope.get(WatchedBookmarksUseCase::class),
        invalidateBookmarksUseCase = scope.get(BookmarkSyncUseCase::class),
        updateBookmarksUseCase = scope.get(UpdateBookmarksUseCase::class),
        trackCurrentLanguageUseCase = scope.get(ProductTitleProvider::class),
        getExitPermissionUseCase = scope.get(AdultPinStateUseCase::class),
        trackSignInStatusUseCase = scope.get(TrackLoginStateUseCase::class),
        trackMainLogoUseCase = scope.get(TrackMainLogoUseCase::class),
        systemNotificationUpdateUseCase = scope.get(SystemNotificationRepoHolder::class),
        updateMainMenuUseCase = scope.get(UpdateMainMenuUseCase::class),
        showViewEventUseCase = scope.get(AnalyticsHolder::class),
        logoutUserUseCase = scope.get(LogoutUseCase::class),
        clearSharedPreferenceUseCase = scope.get(ClearSharedPreferenceUseCase::class),
        analyticsController = scope.get(AnalyticsController::class),
    )
}
