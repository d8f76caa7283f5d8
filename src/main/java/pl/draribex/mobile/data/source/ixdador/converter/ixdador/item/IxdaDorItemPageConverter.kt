/*
 * Turns a raw page of items into a page of Content2, copying the paging numbers and converting the
 * items through IxdaDorItemConverter5.convertAll.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.Pagination
import playback.Content2
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

internal object IxdaDorItemPageConverter : ModelMapper<Void, PaginationPojo<IxdaDorItemPojo>, Pagination<Content2>> {

    override fun pojoToDomain(pojoModel: PaginationPojo<IxdaDorItemPojo>): Pagination<Content2> {
        // The arguments are positional: first result, max results, total count, then the items.
        return Pagination(
            pojoModel.meta.firstResult,
            pojoModel.meta.maxResults,
            pojoModel.meta.totalCount,
            IxdaDorItemConverter5.convertAll(pojoModel.items),
        )
    }
}
