package app.di5

import app.factory.DefinitionParameters
import app.pin.LocalPinCheck
import function.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileWriteApi

/**
 * LocalPinCheck receives ProfileWriteApi from the scope. Parameters are discarded.
 */
val MediaDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    LocalPinCheck(
        profileWriteApi = scope.get<ProfileWriteApi>()
    )
}
