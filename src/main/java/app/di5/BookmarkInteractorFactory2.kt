/*
 * Koin definition that builds a BookmarkSyncUseCase around the scope's BookmarkApi.
 * BookmarkListFactory resolves the same BookmarkApi type for WatchedBookmarksUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.BookmarkSyncUseCase
import repository.BookmarkApi

object BookmarkInteractorFactory2: Lambda<BookmarkSyncUseCase>(2), BiMapper<Scope, ParametersHolder, BookmarkSyncUseCase> {
    /**
     * Each call constructs a new instance, and the parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookmarkSyncUseCase {
        return BookmarkSyncUseCase(
            scope.get<BookmarkApi>(BookmarkApi::class, null, null),
        )
    }
}
