/*
 * Holds a module-visible list of result items, which starts as an empty list.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.search

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SearchResultPojo {
    internal val items: List<IxdaDorItemPojo> = emptyList()
}
