package app.session

import java.util.UUID

/**
 * What a playback tracking session reports about its source. Each config is its own session: the
 * id is new for every instance unless one is given. Events go to trackingServiceUrl; the session
 * init waits timeoutSeconds (none when null) before it counts as done.
 */
data class SessionConfig(
    val source: String? = null,
    val playerVersion: String? = null,
    val servicePlayerVersion: String? = null,
    val provider: String? = null,
    val sourcePageSection: String? = null,
    val sourcePageSectionId: String? = null,
    val sourceSectionProgramme: SessionProgramme? = null,
    val trackingServiceUrl: String? = null,
    val timeoutSeconds: Long? = null,
    val sessionId: String = UUID.randomUUID().toString()
)
