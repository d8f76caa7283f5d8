package remote

/**
 * Source of the remote service addresses the ad requests are built on.
 */
interface RemoteServiceUriRepo
