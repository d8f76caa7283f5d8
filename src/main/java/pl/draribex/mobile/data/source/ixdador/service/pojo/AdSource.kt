/*
 * Maps the XML ad source element, which holds only an ad tag URI.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
data class AdSource(

    @field:Element
    @param:Element
    var adTagUri: String? = null,
)
