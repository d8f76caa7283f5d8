/*
 * Turns an AdultPin model into an AdultPinPojo by copying its pin and newPin values.
 */
package pin.mapper

import app.mapping.ModelMapper
import app.model.AdultPin
import pl.draribex.mobile.data.source.ixdador.service.pojo.adult.AdultPinPojo

object AdultPinMapper : ModelMapper<Void, AdultPinPojo, AdultPin> {

    fun toPojo(model: AdultPin) = AdultPinPojo(model.pin, model.newPin)
}
