/*
 * Builds a new TabbedSection from a template section: layout fields are copied, the VOD page
 * becomes its entries and total count, and the categories become tabs.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import app.model.SectionCategory
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel
import playback.Content2
import app.home.Section
import app.home.Tab
import app.home.TabbedSection

internal class LiveSectionMapper(private val item: TabbedSection) :
		Function1<Pair<List<SectionCategory>, Pagination<Content2>>, Section> {
	override operator fun invoke(pair: Pair<List<SectionCategory>, Pagination<Content2>>): Section {
		val (categoryList, vodList) = pair
		return TabbedSection(
				item.index, item.type,
				item.title, item.rowCount, item.columnCount,
				vodList.items.mapNotNull {
					// Items for which toCatalogItemModel gives null are dropped; tilesAspect is
					// rows by columns, so 2 rows and 4 columns give "2x4", and a null expanded
					// counts as expandable.
					it.toCatalogItemModel(
							tilesAspect = "${item.rowCount}x${item.columnCount}",
							expandable = item.expanded ?: true,
							tilesLayout = item.tilesLayout,
							titleDecoration = item.titleDecoration
					)
				},
				vodList.totalCount,
				categoryList.map {
					Tab(it.id, item.index, it.name)
				},
				item.sorting, item.expanded, item.tilesLayout, item.titleDecoration)
	}
}
