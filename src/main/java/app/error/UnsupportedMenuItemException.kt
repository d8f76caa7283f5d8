package app.error

/**
 * Marker throwable sent to crash logging when a menu item opens a destination the main screen
 * has no fragment for.
 */
class UnsupportedMenuItemException : Exception("Unsupported menu item")
