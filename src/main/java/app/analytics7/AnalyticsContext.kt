package app.analytics7

import info.AppInfo
import info.DeviceInfo
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.repo.analytics.AnalyticsObserver

class AnalyticsContext(
        val repo: AnalyticsObserver,
        val logger: DevLogger,
        val appInfo: AppInfo,
        val deviceInfo: DeviceInfo
) {
    /**
     * The empty companion allows extensions to be called on the class name.
     */
    companion object
}
