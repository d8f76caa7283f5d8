package tracking

/**
 * The tracking API settings the player config carries: where playback events are sent (url) and
 * the ids they are reported under.
 */
data class TrackingApiConfig(
    val url: String?,
    val subscriberId: Int?,
    val customerId: Int?,
    val profileId: Int?,
    val contentId: Int?,
    val sessionId: String?,
    val productType: String?
)
