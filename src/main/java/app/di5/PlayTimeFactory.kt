package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import repository.BookmarkApi

/**
 * Builds PlayTimeUseCase from BookmarkApi, the dependency FavouriteBookmarksUseCase also receives.
 */
internal object PlayTimeFactory : BiMapper<Scope, FactoryParams, PlayTimeUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): PlayTimeUseCase =
        PlayTimeUseCase(bookmarkApi = scope.get(BookmarkApi::class, null, null))
}
