/*
 * Bundles an analytics observer, a developer logger, app info and device info into one holder, so
 * they can be passed around together.
 */
package app.analytics7

import app.device.DeviceInfo
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.repo.analytics.AnalyticsObserver
import trackingapi.TrackingApiAppInfoProvider

class AnalyticsContext(
        val repo: AnalyticsObserver,
        val logger: DevLogger,
        val appInfo: TrackingApiAppInfoProvider,
        val deviceInfo: DeviceInfo
) {
    companion object
}
