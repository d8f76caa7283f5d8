/*
 * Converts each ListItem with toTile and collects the results in input order, one tile per item.
 */
package tiles.mapping

import content.ContentItem
import app.agreement.model.ListItem

object TileListMapper {

    fun <DEEPLINK> mapItems(items: List<ListItem>, tilesAspect: String): List<ContentItem<DEEPLINK>> {
        val tiles = ArrayList<ContentItem<DEEPLINK>>()
        for (item in items) {
            item.toTile<DEEPLINK>(tilesAspect)?.let(tiles::add)
        }
        return tiles
    }
}
