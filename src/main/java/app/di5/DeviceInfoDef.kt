/*
 * Backs the FlagApi binding with a VideoCodecSupport instance that takes the DevLogger resolved
 * from the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.device.VideoCodecSupport
import pl.draribex.mobile.domain.DevLogger
import repository.FlagApi

object DeviceInfoDef : (Scope, ParametersHolder) -> FlagApi {
    override fun invoke(scope: Scope, it: ParametersHolder): FlagApi {
        return VideoCodecSupport(scope.get(DevLogger::class, null, null))
    }
}
