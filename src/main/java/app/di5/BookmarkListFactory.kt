/*
 * Builds the WatchedBookmarksUseCase that BookmarkRepositoryFactory resolves to make
 * WatchedBookmarksListUseCase. It takes only the BookmarkApi from the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import repository.BookmarkApi

object BookmarkListFactory: Lambda<WatchedBookmarksUseCase>(2), BiMapper<Scope, ParametersHolder, WatchedBookmarksUseCase> {
    /**
     * Ignores parameters. A missing BookmarkApi definition makes Koin throw here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WatchedBookmarksUseCase {
        return WatchedBookmarksUseCase(
            scope.get<BookmarkApi>(BookmarkApi::class, null, null),
        )
    }
}
