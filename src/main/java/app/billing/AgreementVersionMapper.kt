/*
 * Converts an AgreementVersionPojo into an AgreementVersion, handing the nested agreement to
 * AgreementMapper and replacing missing values with 0, an empty string, false or minOfDay.
 */
package app.billing

import app.mapping.ModelMapper
import app.payment.AgreementVersion
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.AgreementVersionPojo

object AgreementVersionMapper: ModelMapper<Void?, AgreementVersionPojo, AgreementVersion> {

    override fun pojoToDomain(pojoModel: AgreementVersionPojo): AgreementVersion {
        // A null agreement in the pojo still yields an Agreement with default fields, never a
        // null.
        return AgreementVersion(
            description = pojoModel.description ?: "",
            agreement = AgreementMapper.pojoToDomain(pojoModel.agreement),
            content = pojoModel.content ?: "",
            since = pojoModel.since ?: minOfDay,
            id = pojoModel.id ?: 0,
            value = pojoModel.value ?: false,
        )
    }
}
