/*
 * Converts a nullable AgreementPojo into an Agreement, filling each absent field, or every field
 * when the pojo itself is null, with 0, an empty string or false.
 */
package app.billing

import app.mapping.ModelMapper
import app.payment.Agreement
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.AgreementPojo

object AgreementMapper: ModelMapper<Void?, AgreementPojo?, Agreement> {

    override fun pojoToDomain(pojo: AgreementPojo?): Agreement {
        return Agreement(
            id = pojo?.id ?: 0,
            name = pojo?.name ?: "",
            obligatory = pojo?.obligatory ?: false,
            rank = pojo?.rank ?: 0,
            type = pojo?.type ?: "",
        )
    }
}
