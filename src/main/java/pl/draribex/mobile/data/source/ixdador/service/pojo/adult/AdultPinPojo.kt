package pl.draribex.mobile.data.source.ixdador.service.pojo.adult

/**
 * Body of subscribers/adult/pin and subscribers/pin.
 */
data class AdultPinPojo(
    val pin: String?,
    val newPin: String? = null,
)
