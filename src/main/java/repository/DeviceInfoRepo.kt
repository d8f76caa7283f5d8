package repository

/**
 * The device's identity, screen and system, as AndroidDeviceInfo reads them.
 */
interface DeviceInfoRepo {
    fun getAndroidId(): String
    fun getScreenHeight(): Int
    fun getScreenWidth(): Int
    fun getOsName(): String
    fun getTvOsName(): String
    fun getPlatform(): String
    fun getDeviceFingerprint(): String
    fun getBuildLabel(): String
    fun getManufacturer(): String
}
