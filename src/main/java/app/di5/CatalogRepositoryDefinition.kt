/*
 * Builds a ProfileCountProvider around the ProfileManagerApi resolved from the Koin scope, and
 * ignores call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import profile.ProfileCountProvider
import repository.ProfileManagerApi

val CatalogRepositoryDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ProfileCountProvider(
        profileRepo = scope.get<ProfileManagerApi>()
    )
}
