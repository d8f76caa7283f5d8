/*
 * Ad-break kinds, each paired with the text tag used in labels.
 */
package pl.draribex.mobile.tv.utils

enum class AdBreakType(val tag: String) {
    POSTROLL("postroll"), PREROLL("preroll"), MIDROLL("midroll")
}
