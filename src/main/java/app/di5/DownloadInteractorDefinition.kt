/*
 * Builds an AboutRepoHolder over the ConfigRepo resolved from the Koin scope, and leaves call
 * parameters unused.
 */
package app.di5

import app.about.AboutRepoHolder
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ConfigRepo

val DownloadInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    AboutRepoHolder(
        repo = scope.get<ConfigRepo>()
    )
}
