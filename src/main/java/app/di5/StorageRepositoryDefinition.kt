package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import repository.StreamApi
import usecase.GetListUseCase

/**
 * Uses the same StreamApi dependency as StorageDefinition. It is resolved on each invocation.
 */
val StorageRepositoryDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    GetListUseCase(
        streamRepository = scope.get<StreamApi>()
    )
}
