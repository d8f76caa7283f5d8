/*
 * Builds a ProfileStyleRepos that pairs the ProfileManagerApi as profileRepo with the PlayerApi as
 * styleRepo, both taken from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import profile.ProfileStyleRepos
import repository.PlayerApi
import repository.ProfileManagerApi

val CatalogInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ProfileStyleRepos(
        profileRepo = scope.get<ProfileManagerApi>(),
        styleRepo = scope.get<PlayerApi>()
    )
}
