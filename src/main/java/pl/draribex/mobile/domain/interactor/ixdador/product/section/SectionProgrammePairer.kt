/*
 * Zip function that pairs catalog sections with their programme map, so both results reach
 * SectionPairMapper as one value.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.bundle.CatalogSection
import app.model.programme.Programme

internal object SectionProgrammePairer
	: Function2<List<CatalogSection>, Map<Int, List<Programme>>,
		Pair<List<CatalogSection>, Map<Int, List<Programme>>>> {
	override fun invoke(sections: List<CatalogSection>, programmes: Map<Int, List<Programme>>)
			: Pair<List<CatalogSection>, Map<Int, List<Programme>>> {
		return sections to programmes
	}
}
