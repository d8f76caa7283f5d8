/*
 * Pairs a display label with the track format that tapping it selects.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott.settings

import app.format.TrackFormat

class TrackItem(val name: String, val trackFormat: TrackFormat)
