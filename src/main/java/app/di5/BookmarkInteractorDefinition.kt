/*
 * Builds a WatchBookmarkUseCase from a TrackKidsProfileUseCase, a BookmarkApi and a DevLogger,
 * each resolved from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchBookmarkUseCase
import repository.BookmarkApi

/**
 * Lookups run in argument order, and passed parameters are ignored, so they cannot replace any
 * dependency.
 */
val BookmarkInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    WatchBookmarkUseCase(
        signInStatusUseCase = scope.get<TrackKidsProfileUseCase>(),
        repo = scope.get<BookmarkApi>(),
        logger = scope.get<DevLogger>()
    )
}
