package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase

/**
 * Wraps WatchedBookmarksUseCase, the type BookmarkListFactory builds, so a definition for it must
 * exist in this scope. The parameters argument is never read.
 */
object BookmarkRepositoryFactory: Lambda<WatchedBookmarksListUseCase>(2), BiMapper<Scope, DefinitionParameters, WatchedBookmarksListUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WatchedBookmarksListUseCase {
        return WatchedBookmarksListUseCase(
            scope.get<WatchedBookmarksUseCase>(WatchedBookmarksUseCase::class, null, null),
        )
    }
}
