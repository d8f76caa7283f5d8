/*
 * Holds the formatted label text for one slot of the EPG timeline.
 */
package pl.galverex.androidtv.catalog.epg.view.timeline

data class TimeLineUiModel(
    val time : String,
    val currTime : String? = null
)
