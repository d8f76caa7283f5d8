/*
 * Pairs an item and a product with a since/till time range; both times have private setters, so
 * module code can only read them.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import org.threeten.bp.ZonedDateTime

class ElementPojo {
    internal var item: IxdaDorItemPojo? = null
    internal var product: IxdaDorItemPojo? = null
    internal var since: ZonedDateTime? = null
        private set
    internal var till: ZonedDateTime? = null
        private set
}
