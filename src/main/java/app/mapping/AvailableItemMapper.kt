/*
 * Turns available-item responses into domain items and drops any response that has no productId.
 */
package app.mapping

import app.model.AvailableItem
import app.schedule.time.maxOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.AvailableItemPojo

object AvailableItemMapper : ModelMapper<Nothing?, AvailableItemPojo, AvailableItem?> {

    /**
     * A response with no productId gives null from pojoToDomain and is filtered out here, so the
     * result can be shorter than the input.
     */
    fun toItems(pojoModelList: List<AvailableItemPojo>): List<AvailableItem> {
        return pojoModelList.mapNotNull { pojoToDomain(it) }
    }

    /**
     * A missing availableTill falls back to maxOfDay.
     */
    override fun pojoToDomain(pojoModel: AvailableItemPojo): AvailableItem? {
        pojoModel.productId?.let {
            return AvailableItem(
                it.toLong(),
                pojoModel.availableTill ?: maxOfDay
            )
        } ?: kotlin.run {
            return null
        }
    }
}
