package pl.draribex.mobile.device

import deviceinfo.DeviceInfoSource
import repository.DeviceInfoRepo

/**
 * Wraps a DeviceInfoRepo; getDeviceInfo gives the system and platform names the analytics report.
 */
class DeviceInfoProvider(private val androidDeviceInfo: DeviceInfoRepo) : DeviceInfoSource {

    fun getDeviceInfo(): DeviceParameters =
        DeviceParameters(os = androidDeviceInfo.getOsName(), platform = androidDeviceInfo.getPlatform())

    data class DeviceParameters(val os: String, val platform: String)
}
