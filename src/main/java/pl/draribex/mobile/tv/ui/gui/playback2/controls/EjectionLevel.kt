package pl.draribex.mobile.tv.ui.gui.playback2.controls

/**
 * How much of the playback overlay is shown: nothing, the live details, the DVB or OTT
 * description, or the playback controls.
 */
enum class EjectionLevel {
    HIDDEN,
    LIVE,
    DESCRIPTION_DVB,
    DESCRIPTION_OTT,
    PLAYBACK_CONTROLS
}
