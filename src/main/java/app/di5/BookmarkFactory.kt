/*
 * Creates an IsFavouriteUseCase backed by the BookmarkApi that the supplied Koin scope resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import repository.BookmarkApi

/**
 * The lookup uses no qualifier and no parameters, so Koin throws when no unqualified BookmarkApi
 * is defined.
 */
val BookmarkFactory: BiMapper<Scope, ParametersHolder, IsFavouriteUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            IsFavouriteUseCase(scope.get(BookmarkApi::class, null, null))
        };
