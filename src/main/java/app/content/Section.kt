/*
 * Holds a tabbed, sortable block: items, column bounds, tabs, sorting and the selected tab index.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import catalog.util.AbstractSortingType

class Section<DEEPLINK : Any>(
    val sectionId: Int,
    val title: String?,
    val minColumns: Int,
    val maxColumns: Int,
    val items: List<ContentItem<DEEPLINK>>,
    selectedTab: Int,
    val tabs: List<Tab>,
    val sorting: AbstractSortingType,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block {
    /**
     * The only mutable property; init seeds it from the constructor argument, so callers can
     * change the selection in place later.
     */
    var selectedTab: Int

    init {
        this.selectedTab = selectedTab
    }
}
