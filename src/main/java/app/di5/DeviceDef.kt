/*
 * Supplies DeviceInfoRepo as an AndroidDeviceInfo built from the Application instance registered
 * in the Koin scope.
 */
package app.di5

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.device.AndroidDeviceInfo
import repository.DeviceInfoRepo

object DeviceDef : (Scope, ParametersHolder) -> DeviceInfoRepo {
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceInfoRepo {
        return AndroidDeviceInfo(scope.get(Application::class, null, null))
    }
}
