/*
 * Creates a PlaybackControlsViewModel around a caller-supplied PlaybackController plus thirteen
 * scope-resolved services. These cover bookmarks, favourites, serial seasons and episodes, live
 * channels and programmes, item availability, login state and the Application. Only the controller
 * varies per call; everything else comes from the scope.
 */
package pl.draribex.mobile.tv.ui.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.PayableItemAvailabilityUseCase
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackController
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsViewModel

object PlaybackControlsViewModelFactory :
    (Scope, ParametersHolder) -> PlaybackControlsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackControlsViewModel {
        // The controller is read from index 0 before any service is resolved. If the caller passes
        // no parameters, or passes a different type first, construction fails.
        val controller: PlaybackController = params.elementAt(0, PlaybackController::class)
        return PlaybackControlsViewModel(
            app = scope.get(Application::class),
            trackWatchBookmarksUseCase = scope.get(WatchedBookmarksUseCase::class),
            getSeasonEpisodesUseCase = scope.get(GetSeasonEpisodesUseCase::class),
            getIxdaDorItemByIdAndTypeUseCase = scope.get(ProductByIdAndTypeInteractor::class),
            getSerialSeasonsUseCase = scope.get(GetSerialSeasonsUseCase::class),
            trackIsInFavoriteUseCase = scope.get(IsFavouriteUseCase::class),
            addFavoriteUseCase = scope.get(FavouriteBookmarkUseCase::class),
            deleteFavoriteUseCase = scope.get(FavouriteByIdUseCase::class),
            trackEpgForLiveByDateUseCase = scope.get(GetLiveByIdUseCase::class),
            trackSignInStatusUseCase = scope.get(TrackLoginStateUseCase::class),
            getLivesUseCase = scope.get(GetLiveProductsUseCase::class),
            isItemAvailableUseCase = scope.get(PayableItemAvailabilityUseCase::class),
            getCurrentLiveProgrammeUseCase = scope.get(LiveProgrammeUseCase::class),
            playbackControls = controller,
        )
    }
}
