/*
 * Turns each sub-category into a Tab with its own id and name plus the fixed mainCategoryId,
 * keeping input order; an empty list gives no tabs.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.SectionCategory
import app.home.Tab

internal class CategoryMapper(private val mainCategoryId: Int) : Function1<List<SectionCategory>, List<Tab>> {
	override operator fun invoke(categoryList: List<SectionCategory>): List<Tab> {
		val tabs = ArrayList<Tab>(categoryList.size)
		categoryList.mapTo(tabs) { subCategory ->
			Tab(subCategory.id, mainCategoryId, subCategory.name)
		}
		return tabs
	}
}
