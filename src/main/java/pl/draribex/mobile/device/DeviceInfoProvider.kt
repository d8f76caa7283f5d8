package pl.draribex.mobile.device

import deviceinfo.DeviceInfoSource
import repository.DeviceInfoRepo

/**
 * Wraps a DeviceInfoRepo and adds no members of its own.
 */
class DeviceInfoProvider(private val androidDeviceInfo: DeviceInfoRepo) : DeviceInfoSource
