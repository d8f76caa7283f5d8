/*
 * Turns an ad-break offset in seconds into a tag: -1 gives "postroll", 0 gives "preroll", and 30
 * gives "midroll 30".
 */
package pl.draribex.mobile.tv.utils

object AdBreakLabelFormatter {
    fun formatLabel(seconds: Int): String =
        when (seconds) {
            -1 -> AdBreakType.POSTROLL.tag
            0 -> AdBreakType.PREROLL.tag
            else -> "${AdBreakType.MIDROLL.tag} $seconds"
        }
}
