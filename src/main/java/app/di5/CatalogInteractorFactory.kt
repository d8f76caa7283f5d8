/*
 * Builds a ProfileSelector by resolving five unqualified dependencies from the scope:
 * ProfileManagerApi, UpdateMainMenuUseCase, PlayerApi, BookmarkApi and FavoritesApi.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileSelector
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import repository.BookmarkApi
import repository.FavoritesApi
import repository.PlayerApi
import repository.ProfileManagerApi

object CatalogInteractorFactory : BiMapper<Scope, ParametersHolder, ProfileSelector> {
    /**
     * Lookups run left to right, so if PlayerApi is unregistered, the first two are already
     * resolved when Koin throws. Nothing is taken from params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProfileSelector =
        ProfileSelector(
            scope.get(ProfileManagerApi::class, null, null),
            scope.get(UpdateMainMenuUseCase::class, null, null),
            scope.get(PlayerApi::class, null, null),
            scope.get(BookmarkApi::class, null, null),
            scope.get(FavoritesApi::class, null, null)
        )
}
