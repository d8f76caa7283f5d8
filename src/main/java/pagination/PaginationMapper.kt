/*
 * Turns a paged service response into a domain Pagination of ProgrammeBase for callers that use
 * the ModelMapper interface.
 */
package pagination

import app.model.Pagination
import app.model.programme.ProgrammeBase
import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter3
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * As an object it has one shared instance. The first ModelMapper type argument is Void, and only
 * pojoToDomain is defined here.
 */
object PaginationMapper : ModelMapper<Void, PaginationPojo<IxdaDorItemPojo>, Pagination<ProgrammeBase>> {

    /**
     * firstResult, maxResults and totalCount are copied from meta unchanged. Only the items go
     * through IxdaDorItemConverter3.
     */
    override fun pojoToDomain(pojoModel: PaginationPojo<IxdaDorItemPojo>): Pagination<ProgrammeBase> {
        // Named arguments make the result independent of the order of the Pagination constructor's
        // parameters.
        return Pagination(
            firstResult = pojoModel.meta.firstResult,
            maxResults = pojoModel.meta.maxResults,
            totalCount = pojoModel.meta.totalCount,
            items = IxdaDorItemConverter3.convertList(pojoModel.items)
        )
    }
}
