package pl.galverex.androidtv.catalog.presenter.epg

import time.DateTime

/**
 * Receives the date of the section the user picked.
 */
interface SectionSelectListener {
    fun onSectionSelected(date: DateTime)
}
