/*
 * Builds a SeasonEpisodesViewModel for Koin from three caller-supplied values and seven use cases
 * resolved from the scope by the type of the parameter each fills.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.viewmodel.SeasonEpisodesViewModel

object SeasonEpisodesViewModelFactory : (Scope, ParametersHolder) -> SeasonEpisodesViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder): SeasonEpisodesViewModel {
        // Values are read by position and type: the caller must pass an Int id, then a String,
        // then the Boolean paid flag; a missing or differently typed value fails the resolution.
        val serialId: Int = input.component1()
        val playlistIdRg: String = input.component2()
        val isPaid: Boolean = input.component3()

        // The second caller value is handed to the constructor's title argument.
        return SeasonEpisodesViewModel(
            seriesId = serialId,
            title = playlistIdRg,
            isPaid = isPaid,
            getSeasonsAndFirstSeasonEpisodesUseCase = bindScope.get(),
            getSeasonEpisodesUseCase = bindScope.get(),
            trackWatchBookmarksUseCase = bindScope.get(),
            trackPaidProductsWithLoginStateUseCase = bindScope.get(),
            addFavoriteUseCase = bindScope.get(),
            deleteFavoriteUseCase = bindScope.get(),
            trackFavoriteUseCase = bindScope.get()
        )
    }
}
