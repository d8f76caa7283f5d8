/*
 * Lists the kinds of content the playback controls can show.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

enum class ContentType {
    LIVE_EPG,
    SERIES,
    RECOMMENDATIONS,
}
