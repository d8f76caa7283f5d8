/*
 * An open Block holding a list of content items with an optional title, together with an offset
 * and a limit.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

open class ItemsBlock<DEEPLINK : Any>(
    offset: Int,
    limit: Int,
    title: String?,
    items: List<ContentItem<DEEPLINK>>,
    badge: BadgeUiModel?,
    highlighted: Boolean?,
    tilesLayout: TilesLayout,
    titleDecoration: TitleDecoration
) : Block {
    /**
     * offset and limit are the only mutable fields, so they can change after construction while
     * items keeps the same list reference.
     */
    var offset: Int = offset
    var limit: Int = limit
    val title: String? = title
    val items: List<ContentItem<DEEPLINK>> = items
    override val badge: BadgeUiModel? = badge
    override val highlighted: Boolean? = highlighted
    override val tilesLayout: TilesLayout = tilesLayout
    override val titleDecoration: TitleDecoration = titleDecoration
}
