package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import repository.BookmarkApi

/**
 * Resolves BookmarkApi from the given scope. The lookup fails if there is no definition there.
 */
val BookmarkFactory: BiMapper<Scope, FactoryParams, IsFavouriteUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            IsFavouriteUseCase(scope.get(BookmarkApi::class, null, null))
        };
