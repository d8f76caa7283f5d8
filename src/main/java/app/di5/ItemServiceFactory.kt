/*
 * Builds a RemotePinCheck over the scope's unqualified ProfileWriteApi. Nothing is taken from the
 * ParametersHolder, so the result depends only on the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.pin.RemotePinCheck
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileWriteApi

object ItemServiceFactory : BiMapper<Scope, ParametersHolder, RemotePinCheck> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): RemotePinCheck =
        RemotePinCheck(scope.get(ProfileWriteApi::class, null, null))
}
