/*
 * Single-method callback that receives the date of a selected section.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import org.threeten.bp.ZonedDateTime

fun interface SectionSelectListener {
    fun onSectionSelected(date: ZonedDateTime)
}
