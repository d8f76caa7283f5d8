/*
 * Selects how a banner title is decorated: with a live dot or plainly.
 */
package app.catalog

enum class TitleDecoration {
    LIVE_DOT,
    NONE
}
