package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import repository.StreamApi
import usecase.ClearCacheUseCase

/**
 * StreamApi is resolved through the passed scope at invocation time.
 */
val StorageDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    ClearCacheUseCase(
        streamRepository = scope.get<StreamApi>()
    )
}
