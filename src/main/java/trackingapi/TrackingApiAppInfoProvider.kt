package trackingapi

/**
 * Provides the application info sent with tracking API requests.
 */
interface TrackingApiAppInfoProvider
