/*
 * Base class holding a placeholder string, "-" unless a subclass passes another.
 */
package app.avatar

abstract class PlaceholderLoaderBase(
    val defaultPlaceholderString: String = "-",
)
