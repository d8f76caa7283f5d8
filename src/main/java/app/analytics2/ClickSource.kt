/*
 * Five kinds of place a click can come from.
 */
package app.analytics2

enum class ClickSource {
    Item, Menu, Section, Details, Settings
}
