package pl.draribex.mobile.tv.ui.di

import android.app.Application
import app.analytics.AnalyticsController
import app.analytics5.AnalyticsHolder
import app.interactor.SystemNotificationRepoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import config.ConfigProvider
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

/**
 * Takes no runtime parameters; every dependency is resolved from the scope, so each requested type
 * needs a definition there or creation fails.
 */
object MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel2 {
    /**
     * Named arguments bind each resolved object to its constructor slot; the requested class, not
     * the argument name, decides what is injected.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MainViewModel2(
        app = scope.get(Application::class),
        watchedBookmarksUseCase = scope.get(WatchedBookmarksUseCase::class),
        bookmarkSyncUseCase = scope.get(BookmarkSyncUseCase::class),
        updateBookmarksUseCase = scope.get(UpdateBookmarksUseCase::class),
        productTitleProvider = scope.get(ProductTitleProvider::class),
        adultPinStateUseCase = scope.get(AdultPinStateUseCase::class),
        trackLoginStateUseCase = scope.get(TrackLoginStateUseCase::class),
        systemNotificationRepo = scope.get(TrackMainLogoUseCase::class),
        subscriberNotificationRepo = scope.get(SystemNotificationRepoHolder::class),
        updateMainMenuUseCase = scope.get(UpdateMainMenuUseCase::class),
        analytics = scope.get(AnalyticsHolder::class),
        logout = scope.get(LogoutUseCase::class),
        configProvider = scope.get(ConfigProvider::class),
        analyticsController = scope.get(AnalyticsController::class),
    )
}
