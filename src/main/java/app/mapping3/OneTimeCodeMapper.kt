/*
 * Maps a one-time code response to an OtCode, always pairing the code with the fixed value 30.
 */
package app.mapping3

import app.mapping.ModelMapper
import app.model.OtCode
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.OneTimeCodePojo

object OneTimeCodeMapper : ModelMapper<Void, OneTimeCodePojo, OtCode> {

    override fun pojoToDomain(pojoModel: OneTimeCodePojo) = OtCode(pojoModel.code, 30)
}
