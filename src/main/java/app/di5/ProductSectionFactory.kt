package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionBookmarkTracker
import repository.LiveListApi

object ProductSectionFactory : BiMapper<Scope, ParametersHolder, SectionBookmarkTracker> {
    /**
     * Argument order must match the SectionBookmarkTracker constructor: LiveListApi,
     * WatchedBookmarksUseCase, then FavouriteBookmarksUseCase. All three are looked up
     * unqualified, so named definitions are ignored.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SectionBookmarkTracker =
        SectionBookmarkTracker(
            scope.get(LiveListApi::class, null, null),
            scope.get(WatchedBookmarksUseCase::class, null, null),
            scope.get(FavouriteBookmarksUseCase::class, null, null)
        )
}
