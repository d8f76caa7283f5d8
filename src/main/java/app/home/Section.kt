/*
 * Common read-only contract that every home section type implements.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration

interface Section {
    val title: String?
    val expanded: Boolean?
    val rows: Int
    /**
     * Some implementations here return 0 because they keep no grid size.
     */
    val columns: Int
    val items: List<ContentItem>
    val tilesLayout: TilesLayout
    val isEmpty: Boolean
    val titleDecoration: TitleDecoration
}
