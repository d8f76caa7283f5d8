package app.device

/**
 * The device as the playback tracking reports it.
 */
interface DeviceInfo {
    val deviceId: String
    val osVersion: String
    val osName: String
    val platform: String
    val manufacturer: String
    val deviceName: String
    val deviceType: String
}
