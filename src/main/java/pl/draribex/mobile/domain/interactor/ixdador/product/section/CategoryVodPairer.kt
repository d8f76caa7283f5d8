/*
 * Pairs a fixed category list with each VOD page it receives, so the next step of the series
 * section chain still has the categories after the VOD request.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import app.model.SectionCategory
import playback.Content2

internal class CategoryVodPairer(private val categoryList: List<SectionCategory>) :
		Function1<Pagination<Content2>, Pair<List<SectionCategory>, Pagination<Content2>>> {
	override operator fun invoke(vodList: Pagination<Content2>): Pair<List<SectionCategory>, Pagination<Content2>> {
		return categoryList to vodList
	}
}
