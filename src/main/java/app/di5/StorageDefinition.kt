/*
 * Builds a ClearCacheUseCase over the StreamApi resolved from the Koin scope, and leaves call
 * parameters unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.StreamApi
import usecase.ClearCacheUseCase

val StorageDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ClearCacheUseCase(
        repo = scope.get<StreamApi>()
    )
}
