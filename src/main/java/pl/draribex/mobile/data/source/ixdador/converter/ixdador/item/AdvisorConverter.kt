/*
 * Converts advisor pojos to domain Advisor values and resolves each type from the pojo name
 * through ContentAdvisorType.fromName; convertAll drops incomplete entries before it delegates.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.Advisor
import app.model.ContentAdvisorType
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.AdvisorPojo

internal object AdvisorConverter : ModelMapper<Nothing?, AdvisorPojo, Advisor> {

    /**
     * Throws a NullPointerException when id or name is null, so a list of pojos should go through
     * the filter in convertAll first.
     */
    override fun pojoToDomain(pojoModel: AdvisorPojo): Advisor = Advisor(
        id = pojoModel.id!!,
        type = ContentAdvisorType.fromName(pojoModel.name!!)
    )

    // Only advisors with an id and a non-blank name are converted.
    override fun convertAll(pojoModel: List<AdvisorPojo>): List<Advisor> = pojoModel
        .filter { it.id != null && !it.name.isNullOrBlank() }
        .let { pojoToDomain(it) }
}
