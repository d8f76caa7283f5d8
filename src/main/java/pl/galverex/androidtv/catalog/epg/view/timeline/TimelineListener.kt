/*
 * Callbacks from TimelineCurrentTime for a day-of-year change and for each marker repositioning.
 */
package pl.galverex.androidtv.catalog.epg.view.timeline

import org.threeten.bp.ZonedDateTime

interface TimelineListener {
    fun onTimeChanged()
    fun onCurrentTimeUpdated(dateTime: ZonedDateTime)
}
