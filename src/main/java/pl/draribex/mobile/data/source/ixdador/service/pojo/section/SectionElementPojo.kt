/*
 * Holds one nullable item for a section, writable within the module.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SectionElementPojo {
    internal var item: IxdaDorItemPojo? = null
}
