package usecase

import pl.draribex.mobile.domain.repo.analytics.AnalyticsMarker
import repository.DeviceInfoRepo

/**
 * Groups the device info and the analytics marker; holds them without any behavior.
 */
class DeviceInfoUseCase(
    private val deviceInfoRepo: DeviceInfoRepo,
    private val analyticsMarker: AnalyticsMarker,
)
