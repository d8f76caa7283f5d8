package headers

/**
 * The name of a header, as made by [HeaderNames].
 */
data class HeaderName(val name: String)
