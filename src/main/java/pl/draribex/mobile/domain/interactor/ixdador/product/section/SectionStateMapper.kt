/*
 * Builds one Section per catalog section with SectionTileMapper.buildSection, passing the same
 * watched list, favourite list and programme map to each; the Triple holds sections, watched and
 * favourites in the order SectionStatePairer builds it.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Bookmark
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.SectionTileMapper
import app.bundle.CatalogSection
import app.model.programme.Programme
import app.home.Section

internal class SectionStateMapper(private val isBigSection: Boolean) :
		Function1<Pair<Triple<List<CatalogSection>, List<Bookmark>, List<Bookmark>>, Map<Int, List<Programme>>>, List<Section>> {

	override operator fun invoke(pair: Pair<Triple<List<CatalogSection>, List<Bookmark>, List<Bookmark>>, Map<Int, List<Programme>>>
	): List<Section> {
		return pair.first.first.map {
			SectionTileMapper.buildSection(
					section = it, showTiles = isBigSection,
					subscriberWatchedItems = pair.first.second,
					bookmarkItems = pair.first.third,
					programmes = pair.second
			)
		}
	}
}
