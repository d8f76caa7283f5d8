/*
 * Maps the serial sort type from the pojo one-to-one onto the domain SortOrder.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.programme.SortOrder
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.SerialSortTypePojo

internal object SerialSortTypeConverter : ModelMapper<Void, SerialSortTypePojo, SortOrder> {

    /**
     * This when is used as an expression, so it must cover every SerialSortTypePojo case, and a
     * new case needs a branch here before the code compiles.
     */
    override fun pojoToDomain(pojoModel: SerialSortTypePojo): SortOrder = when (pojoModel) {
        SerialSortTypePojo.DESC -> SortOrder.DESC
        SerialSortTypePojo.ASC -> SortOrder.ASC
    }
}
