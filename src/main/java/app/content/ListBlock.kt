/*
 * An open Block holding content items with column, row and page-size values, an optional label and
 * a position.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

open class ListBlock<DEEPLINK : Any>(
    columns: Int,
    pageSize: Int,
    rows: Int,
    label: String?,
    items: List<ContentItem<DEEPLINK>>,
    position: Int,
    badge: BadgeUiModel?,
    highlighted: Boolean?,
    tilesLayout: TilesLayout,
    titleDecoration: TitleDecoration
) : Block {
    val columns: Int = columns
    val pageSize: Int = pageSize
    val rows: Int = rows
    val label: String? = label
    val items: List<ContentItem<DEEPLINK>> = items
    /**
     * position is the only mutable field; columns, pageSize, rows, label and items keep their
     * constructed values.
     */
    var position: Int = position
    override val badge: BadgeUiModel? = badge
    override val highlighted: Boolean? = highlighted
    override val tilesLayout: TilesLayout = tilesLayout
    override val titleDecoration: TitleDecoration = titleDecoration
}
