/*
 * Holds an item id and a type that defaults to NOT_DEFINED rather than null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

class ItemPojo {
    var id: Int? = null
    var type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED
}
