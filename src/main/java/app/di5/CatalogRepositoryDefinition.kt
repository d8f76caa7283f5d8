package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import profile.ProfileCountProvider
import repository.ProfileManagerApi

/**
 * Depends on ProfileManagerApi alone. Parameters passed at resolution are discarded.
 */
val CatalogRepositoryDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    ProfileCountProvider(
        profileManagerRepository = scope.get<ProfileManagerApi>()
    )
}
