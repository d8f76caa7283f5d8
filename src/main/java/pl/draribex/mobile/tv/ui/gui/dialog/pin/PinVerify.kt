/*
 * Holds a success flag and an optional programme for playback.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import app.model.programme.ProgrammeInfo

data class PinVerify(val isSuccess: Boolean, val playbackableItem: ProgrammeInfo? = null)
