/*
 * Names the two tile layouts a catalog item can declare.
 */
package app.catalog

enum class TilesLayout {
    LIVE_PREVIEW,
    NOT_KNOWN;

    companion object
}
