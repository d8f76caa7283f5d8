package deviceinfo

/**
 * Device information as pl.draribex.mobile.device.DeviceInfoProvider offers it.
 */
interface DeviceInfoSource
