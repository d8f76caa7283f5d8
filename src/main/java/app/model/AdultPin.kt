package app.model

/**
 * Class containing current(oldPin) and new adult pin.
 */
data class AdultPin(val pin: String?, val newPin: String? = null) {
    /**
     * The empty companion lets extension functions be declared on AdultPin.Companion.
     */
    companion object
}
