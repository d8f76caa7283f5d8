package ads.ima

/**
 * Error details taken from an IMA ad error event.
 */
data class ImaError(
    val eventType: String?,
    val innerError: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val isCritical: Boolean
)
