package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.device.DeviceInfoProvider
import repository.DeviceInfoRepo
import deviceinfo.DeviceInfoSource
import kotlin.jvm.internal.Lambda

/**
 * Wraps the scope's DeviceInfoRepo, which must be resolvable before any DeviceInfoSource can be
 * built.
 */
object DeviceWrapperDefinition : Lambda<DeviceInfoSource>(2), (Scope, ParametersHolder) -> DeviceInfoSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfoSource =
        DeviceInfoProvider(scope.get<DeviceInfoRepo>())
}
