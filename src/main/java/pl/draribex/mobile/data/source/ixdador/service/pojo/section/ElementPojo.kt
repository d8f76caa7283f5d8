package pl.draribex.mobile.data.source.ixdador.service.pojo.section

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import time.DateTime2

/**
 * item and product are writable in the module; since and till are read-only outside.
 */
class ElementPojo {
    internal var item: IxdaDorItemPojo? = null
    internal var product: IxdaDorItemPojo? = null
    internal var since: DateTime2? = null
        private set
    internal var till: DateTime2? = null
        private set
}
