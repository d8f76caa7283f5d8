/*
 * Builds a Programme page from a raw item page and keeps the server's paging numbers unchanged.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import app.model.Pagination
import app.model.programme.Programme
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * Same paging copy as IxdaDorItemPageConverter. Here the items go through
 * IxdaDorItemConverter4.convertList and become Programme objects.
 */
internal object IxdaDorSummaryPageConverter : ModelMapper<Void, PaginationPojo<IxdaDorItemPojo>, Pagination<Programme>> {

    override fun pojoToDomain(pojoModel: PaginationPojo<IxdaDorItemPojo>): Pagination<Programme> {
        // First result, max results and total count come straight from meta in that positional
        // order. They are not recomputed from the converted list, so they describe the server's
        // page rather than the number of Programme objects produced.
        return Pagination(
            pojoModel.meta.firstResult,
            pojoModel.meta.maxResults,
            pojoModel.meta.totalCount,
            IxdaDorItemConverter4.convertList(pojoModel.items),
        )
    }
}
