package pl.galverex.androidtv.catalog.presenter.epg

import app.catalog.PreviewTitleItem
import time.DateTime

/**
 * Passed to setDateClickListener together with the page's dateIndex.
 */
interface EpgItemListener {
    fun onItemSelected(date: DateTime, itemCount: Int)
    fun onItemFocused(item: PreviewTitleItem)
}
