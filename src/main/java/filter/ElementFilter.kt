package filter

import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.ElementPojo
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * Section-level filter of a section's elements: an element is shown only while the server time
 * lies within its since/till window; a missing bound leaves that side open.
 */
class ElementFilter {

    fun matches(section: IxdaDorItemPojo, element: ElementPojo): Boolean {
        val now: ZonedDateTime = ServerClock.getServerNow()
        val since = element.since
        val till = element.till
        return (since == null || !now.isBefore(since)) && (till == null || now.isBefore(till))
    }
}
