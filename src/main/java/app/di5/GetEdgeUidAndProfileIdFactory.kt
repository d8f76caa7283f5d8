/*
 * Builds GetEdgeUidAndProfileIdUseCase from two unqualified definitions, UserApi and
 * CurrentProfileIdSource.
 */
package app.di5

import app.profile.CurrentProfileIdSource
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.UserApi
import usecase.GetEdgeUidAndProfileIdUseCase

internal object GetEdgeUidAndProfileIdFactory : BiMapper<Scope, ParametersHolder, GetEdgeUidAndProfileIdUseCase> {
    /**
     * UserApi is resolved before CurrentProfileIdSource. If either has no definition, resolution
     * throws and no use case is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetEdgeUidAndProfileIdUseCase =
        GetEdgeUidAndProfileIdUseCase(userApi = scope.get(UserApi::class, null, null), currentProfileIdSource = scope.get(CurrentProfileIdSource::class, null, null))
}
