/*
 * Maps carousel constructor values onto Section; items and expanded are fixed when built, while
 * isEmpty, columns and rows are evaluated on every read.
 */
package app.home

import app.bundle.CatalogSection

open class CarouselSection(
	var columnCount: Int,
	var rowCount: Int,
	override val title: String?,
	val entries: List<ContentItem>,
	val highlighted: Boolean?,
	override val tilesLayout: CatalogSection.TilesLayout,
	override val titleDecoration: CatalogSection.TitleDecoration
) : Section {
	override val items = entries
	override val isEmpty: Boolean
		get() = entries.isEmpty()
	override val expanded = highlighted
	override val columns: Int
		get() = columnCount
	override val rows: Int
		get() = rowCount
}
