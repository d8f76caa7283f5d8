package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import repository.BookmarkApi

/**
 * The login-state use case is resolved from the scope rather than constructed here, and is passed
 * before BookmarkApi.
 */
val UpdateBookmarksFactory: BiMapper<Scope, FactoryParams, UpdateBookmarksUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            UpdateBookmarksUseCase(scope.get(TrackLoginStateUseCase::class, null, null)
                    , scope.get(BookmarkApi::class, null, null))
        };
