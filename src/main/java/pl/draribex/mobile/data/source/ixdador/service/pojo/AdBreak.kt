package pl.draribex.mobile.data.source.ixdador.service.pojo

import lj.Attribute
import lj.Element
import lj.Root

@Root(strict = false)
data class AdBreak @JvmOverloads constructor(
    @field:Attribute
    @param:Attribute
    var breakId: Int? = null,

    @field:Attribute
    @param:Attribute
    var timeOffset: String? = null,

    @field:Element
    @param:Element
    var adSource: AdSource? = null,
)
