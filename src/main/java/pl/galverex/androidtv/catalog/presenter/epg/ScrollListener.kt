/*
 * Receives forwarded EPG scroll positions with labels and edge-triggered offset shifts.
 */
package pl.galverex.androidtv.catalog.presenter.epg

interface ScrollListener {
    fun onScrolled(position: Int, label: String?)
    fun onOffsetDecreased(offset: Int)
    fun onOffsetIncreased(offset: Int)
}
