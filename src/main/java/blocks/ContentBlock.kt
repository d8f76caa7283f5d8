/*
 * Three Block types with no badge, no highlight and no title decoration. ContentBlock and
 * ProgrammeBlock pass their layout argument through as tilesLayout, while EmptyBlock has no items
 * and reports NOT_KNOWN.
 */
package blocks

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem
import app.model.Destination

/**
 * A block of content items of one type, as the search screen gets its extra sections.
 */
class ContentBlock(
    val id: Int,
    val title: String?,
    val description: String?,
    val contentType: CatalogItemType,
    val items: List<ContentItem<Destination>>,
    val layout: TilesLayout,
    val extra: Any?
) : Block {
    override val badge: BadgeUiModel? = null
    override val highlighted: Boolean? = null
    /**
     * The same value as layout, exposed under the Block property name so code that works with
     * Block reads it.
     */
    override val tilesLayout: TilesLayout = layout
    override val titleDecoration: TitleDecoration = TitleDecoration.NONE
}

/**
 * A block of programmes.
 */
class ProgrammeBlock(
    val id: Int,
    val title: String?,
    val items: List<ContentItem<Destination>>,
    val layout: TilesLayout
) : Block {
    override val badge: BadgeUiModel? = null
    override val highlighted: Boolean? = null
    override val tilesLayout: TilesLayout = layout
    override val titleDecoration: TitleDecoration = TitleDecoration.NONE
}

/**
 * A block with nothing to show.
 */
class EmptyBlock : Block {
    override val badge: BadgeUiModel? = null
    override val highlighted: Boolean? = null
    /**
     * With no layout given, NOT_KNOWN is reported rather than one of the concrete layouts.
     */
    override val tilesLayout: TilesLayout = TilesLayout.NOT_KNOWN
    override val titleDecoration: TitleDecoration = TitleDecoration.NONE
}
