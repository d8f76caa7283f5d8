/*
 * Decodes binary-search results into indexes: -3 becomes 2, and 4 stays 4.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

/**
 * @return values between [0, size]
 */
fun Int.toSearchIndex() = decodeInsertionPoint(this)

fun decodeInsertionPoint(encoded: Int) =
    if (encoded < 0) (-encoded - 1) else encoded
