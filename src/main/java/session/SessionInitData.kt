package session

/**
 * What the tracking service is told when a playback session starts.
 */
data class SessionInitData(
    val sessionId: String,
    val appId: String,
    val appVersion: String,
    val deviceId: String,
    val deviceModel: String,
    val osVersion: String,
    val locale: String,
    val timezone: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val networkType: String,
    val carrier: String,
    val language: String,
    val country: String,
    val region: String,
    val advertisingId: String,
    val installSource: String,
    val installTime: Long,
    val firstRun: Boolean,
    val packageName: String,
    val buildNumber: String,
    val uptime: Long
)
