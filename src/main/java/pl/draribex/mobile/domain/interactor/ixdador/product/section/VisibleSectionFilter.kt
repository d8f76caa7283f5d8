/*
 * Drops sections whose isEmpty is true and keeps the rest in order, turning a leading
 * PosterSection into a RibbonSection.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.home.PosterSection
import app.home.Section
import app.home.RibbonSection

internal object VisibleSectionFilter : Function1<List<Section>, List<Section>> {
	override fun invoke(list: List<Section>): List<Section> {
		// Filtering comes before indexing, so the ribbon rule hits the first non-empty section; an
		// empty poster at position 0 is removed and the next section counts as first.
		val visibleSections = list.filter { !it.isEmpty }
		val distinctSections = ArrayList<Section>(visibleSections.size)
		visibleSections.forEachIndexed { i, item ->
			// The first section, if it is a poster section, is shown as a ribbon section.
			if (i == 0) {
				var section = item
				if (section is PosterSection) {
					section = RibbonSection(section.columnCount,
							section.rowCount,
							section.title,
							section.items,
							section.expanded,
							section.tilesLayout,
							section.titleDecoration)
				}
				distinctSections.add(section)
			} else {
				distinctSections.add(item)
			}
		}
		return distinctSections
	}
}
