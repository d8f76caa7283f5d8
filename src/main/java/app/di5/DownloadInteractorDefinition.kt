package app.di5

import app.about.AboutRepoHolder
import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import repository.ConfigRepo

/**
 * ConfigRepo is resolved only when this mapper is invoked, never earlier.
 */
val DownloadInteractorDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    AboutRepoHolder(
        configRepository = scope.get<ConfigRepo>()
    )
}
