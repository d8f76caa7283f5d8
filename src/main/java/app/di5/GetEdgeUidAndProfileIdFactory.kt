package app.di5

import app.profile.CurrentProfileIdSource
import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.UserApi
import user.GetEdgeUidAndProfileIdUseCase

internal object GetEdgeUidAndProfileIdFactory : BiMapper<Scope, FactoryParams, GetEdgeUidAndProfileIdUseCase> {
    /**
     * Resolves UserApi before CurrentProfileIdSource, in argument order; a missing definition for
     * either aborts construction.
     */
    override fun invoke(scope: Scope, params: FactoryParams): GetEdgeUidAndProfileIdUseCase =
        GetEdgeUidAndProfileIdUseCase(userApi = scope.get(UserApi::class, null, null), currentProfileIdSource = scope.get(CurrentProfileIdSource::class, null, null))
}
