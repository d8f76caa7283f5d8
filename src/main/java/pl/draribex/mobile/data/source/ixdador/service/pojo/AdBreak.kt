/*
 * Describes one ad break parsed from XML by Simple XML: two attributes and a nested ad source
 * element; each property is annotated as both field and constructor parameter.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Unknown XML content is skipped rather than failing the parse.
 */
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
