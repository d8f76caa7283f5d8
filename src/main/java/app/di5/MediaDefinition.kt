/*
 * Builds a LocalPinCheck over the ProfileWriteApi resolved from the Koin scope, and leaves call
 * parameters unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.pin.LocalPinCheck
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileWriteApi

val MediaDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    LocalPinCheck(
        repo = scope.get<ProfileWriteApi>()
    )
}
