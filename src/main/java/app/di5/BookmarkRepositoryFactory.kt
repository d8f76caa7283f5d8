/*
 * Builds WatchedBookmarksListUseCase on top of the WatchedBookmarksUseCase type that
 * BookmarkListFactory produces. SectionProductFactory in turn resolves the type built here.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase

object BookmarkRepositoryFactory: Lambda<WatchedBookmarksListUseCase>(2), BiMapper<Scope, ParametersHolder, WatchedBookmarksListUseCase> {
    /**
     * Fails with a Koin error if WatchedBookmarksUseCase has no definition in the scope. Injection
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WatchedBookmarksListUseCase {
        return WatchedBookmarksListUseCase(
            scope.get<WatchedBookmarksUseCase>(WatchedBookmarksUseCase::class, null, null),
        )
    }
}
