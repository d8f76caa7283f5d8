/*
 * Builds an UpdateBookmarksUseCase from a TrackLoginStateUseCase and a BookmarkApi, both resolved
 * from the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import repository.BookmarkApi

/**
 * TrackLoginStateUseCase is passed first and BookmarkApi second; that use case needs its own Koin
 * definition for the first lookup to succeed.
 */
val UpdateBookmarksFactory: BiMapper<Scope, ParametersHolder, UpdateBookmarksUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            UpdateBookmarksUseCase(scope.get(TrackLoginStateUseCase::class, null, null)
                    , scope.get(BookmarkApi::class, null, null))
        };
