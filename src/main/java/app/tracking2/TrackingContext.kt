package app.tracking2

import repository.DeviceInfoRepo
import session.SessionRepo
import trackingapi.TrackingApiAppInfoProvider

/**
 * Groups the device info, app info, session and user identifier sources; holds them without any
 * behavior.
 */
class TrackingContext(
    private val androidDeviceInfoRepo: DeviceInfoRepo,
    private val trackingApiAppInfoProvider: TrackingApiAppInfoProvider,
    private val sessionRepo: SessionRepo,
    private val userContextHelper: UserIdentifiers,
)
