/*
 * Attaches a fixed page item limit to a category list so the next flatMap step receives both.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.SectionCategory

internal class PageLimitPairer(private val pageItemLimit: Int) : Function1<List<SectionCategory>, Pair<List<SectionCategory>, Int>> {
	override operator fun invoke(it: List<SectionCategory>): Pair<List<SectionCategory>, Int> {
		return it to pageItemLimit
	}
}
