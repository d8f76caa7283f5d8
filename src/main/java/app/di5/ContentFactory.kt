package app.di5

import app.factory.DefinitionParameters
import app.profile.ProfileTrackingSource
import functions.BiMapper
import org.koin.core.scope.Scope

/**
 * Builds a ProfileTrackingSource backed by the profileManagerApi resolved from the scope.
 */
object ContentFactory : BiMapper<Scope, DefinitionParameters, ProfileTrackingSource> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = ProfileTrackingSource(
        profileManagerApi = scope.get()
    )
}
