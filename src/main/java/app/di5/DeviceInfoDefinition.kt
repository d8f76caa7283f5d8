/*
 * Binds AnalyticsMarker to DeviceNetworkInfo, built from the scope's Context, so any request to
 * Koin for the marker gets this object.
 */
package app.di5

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.device.DeviceNetworkInfo
import pl.draribex.mobile.domain.repo.analytics.AnalyticsMarker
import kotlin.jvm.internal.Lambda

object DeviceInfoDefinition : Lambda<AnalyticsMarker>(2), (Scope, ParametersHolder) -> AnalyticsMarker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsMarker =
        DeviceNetworkInfo(scope.get<Context>())
}
