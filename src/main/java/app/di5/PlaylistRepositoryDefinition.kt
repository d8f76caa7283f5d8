/*
 * Builds a PreferenceStore and passes the PlayerStateApi resolved from the Koin scope as its
 * localPicturesRepo, ignoring call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import preferences.PreferenceStore
import repository.PlayerStateApi

val PlaylistRepositoryDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    PreferenceStore(
        localPicturesRepo = scope.get<PlayerStateApi>()
    )
}
