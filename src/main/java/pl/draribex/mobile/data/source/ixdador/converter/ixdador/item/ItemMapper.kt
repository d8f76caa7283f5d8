/*
 * Converts an item pojo into a domain Item, using -123 for a missing id and mapping its type with
 * mapItemType.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.Item
import pl.draribex.mobile.data.source.ixdador.service.pojo.ItemPojo

object ItemMapper : ModelMapper<Void, ItemPojo, Item> {

    override fun pojoToDomain(pojoModel: ItemPojo) = Item(
        id = pojoModel.id ?: -123,
        type = pojoModel.type.mapItemType(),
    )
}
