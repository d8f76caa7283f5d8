/*
 * Receives a signed horizontal offset each time the EPG grid reaches an edge.
 */
package pl.galverex.androidtv.catalog.presenter.epg

interface OffsetListener {
    fun onOffsetChanged(offset: Int)
}
