package pl.draribex.mobile.data.source.ixdador.service.pojo

import lj.Element
import lj.Root

@Root(strict = false)
data class AdSource(

    @field:Element
    @param:Element
    var adTagUri: String? = null,
)
