/*
 * Holds one bookmarked entry: an item with its watched time, modified time and play time, all
 * nullable and readable but not assignable from outside the class.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark

import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import org.threeten.bp.ZonedDateTime

class BookmarkPojo {
    var item: IxdaDorItemPojo? = null
        private set
    var watchedAt: ZonedDateTime? = null
        private set
    var modifiedAt: ZonedDateTime? = null
        private set
    var playTime: Int? = null
        private set
}
