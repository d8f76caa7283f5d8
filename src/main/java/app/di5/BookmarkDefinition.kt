/*
 * Builds a FavouriteBookmarkUseCase from two dependencies resolved from the Koin scope: a
 * BookmarkApi and a TrackLoginStateUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import repository.BookmarkApi

/**
 * scope.get throws when a type has no definition, so both types must be registered before this
 * lambda runs.
 */
val BookmarkDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    FavouriteBookmarkUseCase(
        repo = scope.get<BookmarkApi>(),
        trackSignInUseCase = scope.get<TrackLoginStateUseCase>()
    )
}
