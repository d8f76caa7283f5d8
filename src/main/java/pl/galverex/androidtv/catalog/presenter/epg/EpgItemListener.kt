/*
 * Receives an EPG section's date picks, with item counts, and its item focus changes.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import app.catalog.PreviewTitleItem
import org.threeten.bp.ZonedDateTime

interface EpgItemListener {
    fun onItemSelected(date: ZonedDateTime?, itemCount: Int)
    fun onItemFocused(item: PreviewTitleItem)
}
