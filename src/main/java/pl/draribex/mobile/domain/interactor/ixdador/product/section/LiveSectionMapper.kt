package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import app.model.SectionCategory
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.createBannerModel
import playback.Content2
import app.home.Section
import app.home.Tab
import app.home.TabbedSection

internal class LiveSectionMapper(private val item: TabbedSection) :
		Function1<Pair<List<SectionCategory>, Pagination<Content2>>, Section> {
	override operator fun invoke(pair: Pair<List<SectionCategory>, Pagination<Content2>>): Section {
		val (categoryList, vodList) = pair
		// Rebuilds the tabbed section with the loaded page as its tiles and each sub-category as a
		// tab.
		return TabbedSection(
				item.id(), item.name(),
				item.description(), item.rowCount(), item.columnCount(),
				vodList.items.mapNotNull {
					it.createBannerModel(
							titleTextSize = "${item.rowCount()}x${item.columnCount()}",
							selected = item.expanded() ?: true,
							tilesLayout = item.tilesLayout(),
							titleDecoration = item.titleDecoration()
					)
				},
				vodList.totalCount,
				categoryList.map {
					// These tabs use the section id as parent, whereas CategoryMapper uses the
					// main category id.
					Tab(it.id, item.id(), it.name)
				},
				item.style(), item.expanded(), item.tilesLayout(), item.titleDecoration())
	}
}
