package command

/**
 * Extra parameters sent along with a tracked screen command or click; every field is optional.
 */
data class CommandPayload(
    val tab: String? = null,
    val tabName: String? = null,
    val name: String? = null,
    val category: String? = null,
    val section: String? = null
)
