package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import app.model.SectionCategory
import playback.Content

internal class CategoryVodPairer(private val categoryList: List<SectionCategory>) :
		Function1<Pagination<Content>, Pair<List<SectionCategory>, Pagination<Content>>> {
	override operator fun invoke(vodList: Pagination<Content>): Pair<List<SectionCategory>, Pagination<Content>> {
		// Keeps the earlier sub-categories next to the loaded page so LiveSectionMapper receives
		// both.
		return categoryList to vodList
	}
}
