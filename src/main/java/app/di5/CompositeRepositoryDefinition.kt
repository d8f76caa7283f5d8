/*
 * Builds a DeviceInfoUseCase for Koin from the DeviceInfoRepo and AnalyticsMarker in the calling
 * scope, and ignores the parameters holder.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.domain.repo.analytics.AnalyticsMarker
import repository.DeviceInfoRepo
import usecase.DeviceInfoUseCase
import kotlin.jvm.internal.Lambda

object CompositeRepositoryDefinition : Lambda<DeviceInfoUseCase>(2), (Scope, ParametersHolder) -> DeviceInfoUseCase {
    /**
     * The repo is resolved before the marker, and a missing definition for either makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfoUseCase =
        DeviceInfoUseCase(scope.get<DeviceInfoRepo>(), scope.get<AnalyticsMarker>())
}
