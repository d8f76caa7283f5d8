/*
 * Lists the four display kinds a menu item can have, including NOT_KNOWN.
 */
package app.model

enum class DisplayType {
    HEADER,
    STATIC,
    REDIRECT,
    NOT_KNOWN
}
