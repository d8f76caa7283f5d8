package app.time

import java.util.Calendar

/**
 * Source of the current calendar time for the time helpers; each call gives a fresh Calendar set
 * to now in the default zone.
 */
object CalendarProvider {
    fun calendar(): Calendar = Calendar.getInstance()
}
