package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.device.DeviceInfoProvider
import repository.DeviceInfoRepo
import kotlin.jvm.internal.Lambda

/**
 * Wraps the scope's DeviceInfoRepo, which must be resolvable before the DeviceInfoProvider can be
 * built; GemiusAnalytics asks for it by that type.
 */
object DeviceWrapperDefinition : Lambda<DeviceInfoProvider>(2), (Scope, ParametersHolder) -> DeviceInfoProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfoProvider =
        DeviceInfoProvider(scope.get<DeviceInfoRepo>())
}
