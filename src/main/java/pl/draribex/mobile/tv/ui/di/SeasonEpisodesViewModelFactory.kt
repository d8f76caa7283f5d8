package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.viewmodel.SeasonEpisodesViewModel

object SeasonEpisodesViewModelFactory : (Scope, ParametersHolder) -> SeasonEpisodesViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder): SeasonEpisodesViewModel {
        // Callers pass serial id, playlist id and paid flag in this order. Each positional read is
        // cast to its declared type, so a swapped or missing argument fails at creation.
        val serialId: Int = input.component1()
        val playlistIdRg: String = input.component2()
        val isPaid: Boolean = input.component3()

        return SeasonEpisodesViewModel(
            serialId = serialId,
            rgSerialIdPlaylistId = playlistIdRg,
            isPaidItem = isPaid,
            getSerialSeasonEpisodesUseCase = bindScope.get(),
            getSeasonEpisodesUseCase = bindScope.get(),
            watchedBookmarksUseCase = bindScope.get(),
            checkPaidAccess = bindScope.get(),
            addToFavouritesUseCase = bindScope.get(),
            favouritesChecker = bindScope.get(),
            favouriteBookmarksUseCase = bindScope.get()
        )
    }
}
