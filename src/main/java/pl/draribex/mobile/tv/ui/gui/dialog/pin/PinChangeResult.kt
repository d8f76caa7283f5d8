package pl.draribex.mobile.tv.ui.gui.dialog.pin

/**
 * The outcome of a PIN change: success is false for any failure, a network error included.
 */
data class PinChangeResult(val success: Boolean)
