package app.session

/**
 * The programme a tracking session plays.
 */
data class SessionProgramme(
    val id: Int,
    val type: String,
    val title: String?,
    val duration: Int,
    val logExtra: String
)
