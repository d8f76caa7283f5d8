package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import playlist.PreferenceStore
import repository.PlayerStateApi

/**
 * Returns a fresh PreferenceStore on each invocation. PlayerStateApi must be bound in the scope.
 */
val PlaylistRepositoryDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    PreferenceStore(
        localPicturesRepo = scope.get<PlayerStateApi>()
    )
}
