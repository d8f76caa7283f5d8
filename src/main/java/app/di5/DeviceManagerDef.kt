/*
 * Provides LoadingApi as a NetworkConnectivityMonitor, which needs both the Application and a
 * DevLogger from the Koin scope.
 */
package app.di5

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.device.NetworkConnectivityMonitor
import pl.draribex.mobile.domain.DevLogger
import repository.LoadingApi

object DeviceManagerDef : (Scope, ParametersHolder) -> LoadingApi {
    override fun invoke(scope: Scope, it: ParametersHolder): LoadingApi {
        // The Application is resolved before the DevLogger, in the order of the constructor's
        // parameters.
        return NetworkConnectivityMonitor(
            scope.get(Application::class, null, null),
            scope.get(DevLogger::class, null, null)
        )
    }
}
