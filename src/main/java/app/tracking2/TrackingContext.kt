/*
 * Holds, as private constructor properties, a device-info repository, an app-info provider, a
 * session repository and a UserIdentifiers instance.
 */
package app.tracking2

import repository.DeviceInfoRepo
import session.SessionRepository
import trackingapi.TrackingApiAppInfoProvider

class TrackingContext(
    private val androidDeviceInfoRepo: DeviceInfoRepo,
    private val trackingApiAppInfoProvider: TrackingApiAppInfoProvider,
    private val sessionRepo: SessionRepository,
    private val userContextHelper: UserIdentifiers,
)
