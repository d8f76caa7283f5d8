/*
 * Adds a logo image and background colour to BaseSection; constructor values go up to BaseSection
 * and are then reapplied here, so expanded, tilesLayout and titleDecoration equal the arguments
 * passed in.
 */
package app.home

import app.bundle.CatalogSection

open class LogoTileSection(
    val imageLogo: String,
    columnCount: Int,
    rowCount: Int,
    title: String?,
    items: List<ContentItem>,
    val highlighted3: Boolean?,
    val backgroundColor: String,
    val tilesLayout5: CatalogSection.TilesLayout,
    val titleDecoration5: CatalogSection.TitleDecoration
) : BaseSection(columnCount, rowCount, title, items, highlighted3, tilesLayout5, titleDecoration5) {
    override val expanded = highlighted3
    override val tilesLayout: CatalogSection.TilesLayout = tilesLayout5
    override val titleDecoration: CatalogSection.TitleDecoration = titleDecoration5
}
