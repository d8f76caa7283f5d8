/*
 * Builds PlayTimeUseCase on BookmarkApi, the same repository IxdaDorBookmarkListFactory hands to
 * FavouriteBookmarksUseCase. The lookup uses the default qualifier.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import repository.BookmarkApi

internal object PlayTimeFactory : BiMapper<Scope, ParametersHolder, PlayTimeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlayTimeUseCase =
        PlayTimeUseCase(repo = scope.get(BookmarkApi::class, null, null))
}
