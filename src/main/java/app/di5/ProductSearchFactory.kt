/*
 * Builds a StyleBookmarkMenu from three unqualified scope lookups: PlayerApi, BookmarkApi and
 * UpdateMainMenuUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import profile.StyleBookmarkMenu
import repository.BookmarkApi
import repository.PlayerApi

object ProductSearchFactory : BiMapper<Scope, ParametersHolder, StyleBookmarkMenu> {
    /**
     * CatalogInteractorFactory puts UpdateMainMenuUseCase before PlayerApi, so arguments here must
     * follow this constructor's own order rather than that one. Nothing is read from params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): StyleBookmarkMenu =
        StyleBookmarkMenu(
            scope.get(PlayerApi::class, null, null),
            scope.get(BookmarkApi::class, null, null),
            scope.get(UpdateMainMenuUseCase::class, null, null)
        )
}
