package app.config

/**
 * Implementations report count and size as two separate integer values.
 */
interface ItemCounter {
    val count: Int
    val size: Int
}
