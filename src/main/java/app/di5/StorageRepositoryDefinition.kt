/*
 * Builds a GetListUseCase over the StreamApi resolved from the Koin scope, and leaves call
 * parameters unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.StreamApi
import usecase.GetListUseCase

val StorageRepositoryDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetListUseCase(
        repo = scope.get<StreamApi>()
    )
}
