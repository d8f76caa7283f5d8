/*
 * Builds a BookmarksViewModel for Koin. The first two values passed at resolution time become its
 * type and forceRefresh arguments, and every use case and the analytics controller is fetched from
 * the scope by the type of the parameter it fills.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.bookmark.BookmarksViewModel

object BookmarkViewModelFactory : (Scope, ParametersHolder) -> BookmarksViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder): BookmarksViewModel =
        BookmarksViewModel(
            type = input.component1(),
            forceRefresh = input.component2(),
            trackWatchBookmarksUseCase = bindScope.get(),
            trackFavoriteUseCase = bindScope.get(),
            updateBookmarksUseCase = bindScope.get(),
            showViewEventUseCase = bindScope.get(),
            isSignInStatusUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
}
