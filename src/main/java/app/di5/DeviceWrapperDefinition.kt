package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.device.DeviceInfoProvider
import repository.DeviceInfoRepo
import service.DeviceWrapper
import kotlin.jvm.internal.Lambda

/**
 * Wraps the scope's DeviceInfoRepo, which must be resolvable before any DeviceWrapper can be
 * built.
 */
object DeviceWrapperDefinition : Lambda<DeviceWrapper>(2), (Scope, ParametersHolder) -> DeviceWrapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceWrapper =
        DeviceInfoProvider(scope.get<DeviceInfoRepo>())
}
