/*
 * Builds a new TileSection from a template section and one VOD page, copying its layout fields and
 * turning the page items into entries.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel
import playback.Content2
import app.home.Section
import app.home.TileSection

internal class VodPageMapper(private val item: TileSection) : Function1<Pagination<Content2>, Section> {
	override operator fun invoke(paginationVodList: Pagination<Content2>): Section {
		// Items with no catalog model are dropped; tilesAspect is rows by columns, so 3 rows and 2
		// columns give "3x2", and a null expanded counts as expandable.
		val vodSection = TileSection(
				index = item.index,
				rowCount = item.rowCount,
				columnCount = item.columnCount,
				title = item.title,
				entries = paginationVodList.items.mapNotNull { vod: Content2 ->
					vod.toCatalogItemModel(
							tilesAspect = "${item.rowCount}x${item.columnCount}",
							expandable = item.expanded ?: true,
							tilesLayout = item.tilesLayout,
							titleDecoration = item.titleDecoration
					)
				},
				selectedIndex = paginationVodList.totalCount,
				highlighted = item.expanded,
				tilesLayout = item.tilesLayout,
				titleDecoration = item.titleDecoration)
		return vodSection
	}
}
