package app.di5

import app.factory.DefinitionParameters
import app.pin.RemotePinCheck
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileWriteApi

/**
 * Every call builds a fresh RemotePinCheck over the unqualified ProfileWriteApi from this scope.
 */
object ItemServiceFactory : BiMapper<Scope, DefinitionParameters, RemotePinCheck> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): RemotePinCheck =
        RemotePinCheck(scope.get(ProfileWriteApi::class, null, null))
}
