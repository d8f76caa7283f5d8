/*
 * Builds a promotion from its pojo, turning a null name or description into empty text and a
 * missing since or till into minOfDay or maxOfDay.
 */
package app.mapping

import app.model.Promotion
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.PromotionPojo

object PromotionMapper : ModelMapper<Void, PromotionPojo, Promotion> {

    override fun pojoToDomain(pojoModel: PromotionPojo): Promotion =
            Promotion(pojoModel.name.orEmpty(), pojoModel.description.orEmpty(),
                    pojoModel.since ?: minOfDay,
                    pojoModel.till ?: maxOfDay
            )

}
