/*
 * Specialises ListBlock for a header, passing along its column, page, row, title, items and
 * display settings.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Passes a fixed 0 as ListBlock's sixth argument; headerText stays private to this class.
 */
class HeaderSection<DEEPLINK : Any>(columns: Int, pageSize: Int, rows: Int, title: String, items: List<ContentItem<DEEPLINK>>,private val headerText:String, badge: BadgeUiModel?,override val highlighted: Boolean?,override val tilesLayout: TilesLayout,override val titleDecoration: TitleDecoration) :
    ListBlock<DEEPLINK>(columns, pageSize, rows, title, items, 0,badge,highlighted,tilesLayout,titleDecoration) {
}
