package headers

/**
 * Helper singleton for creating [HeaderName] objects.
 * */
object HeaderNames {
    /**
     * Creates a new [HeaderName] object by the name supplied.
     * @param name The [String] name of the header
     * @return New [HeaderName].
     * */
    fun ofName(name: String): HeaderName = HeaderName(name)

    /**
     * Creates a new [HeaderName] object by the name supplied, like [ofName].
     * @param name The [String] name of the header
     * @return New [HeaderName].
     * */
    fun ofNameUnchecked(name: String): HeaderName = HeaderName(name)
}
