/*
 * Turns each catalog section into a Section with SectionTileMapper.buildSection, giving every one
 * the same programme map and showTiles set from isBigSection; no bookmark lists are passed.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.SectionTileMapper
import app.bundle.CatalogSection
import app.model.programme.Programme
import app.home.Section

internal class SectionPairMapper(private val isBigSection: Boolean) :
		Function1<Pair<List<CatalogSection>, Map<Int, List<Programme>>>, List<Section>> {

	override operator fun invoke(pair: Pair<List<CatalogSection>, Map<Int, List<Programme>>>)
			: List<Section> {
		return pair.first.map { sectionCatalog ->
			SectionTileMapper.buildSection(
					sectionCatalog, showTiles = isBigSection,
					programmes = pair.second
			)
		}
	}
}
