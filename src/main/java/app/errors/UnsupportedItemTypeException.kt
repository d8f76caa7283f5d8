package app.errors

/**
 * Thrown when a converter or repository meets an item type it has no mapping or endpoint for.
 */
class UnsupportedItemTypeException(message: String) : RuntimeException(message)
