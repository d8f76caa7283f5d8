/*
 * One selectable day: its date, its display label and whether it is selected.
 */
package pririvel

import org.threeten.bp.ZonedDateTime

class DayItem(val date: ZonedDateTime, val name: String, val selected: Boolean)
