/*
 * Zip function that packs four results into one nested value: a Triple of sections, watched
 * bookmarks and favourite bookmarks, paired with the programme map. Its argument order must match
 * the sources given to Single.zip.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Bookmark
import app.bundle.CatalogSection
import app.model.programme.Programme

internal object SectionStatePairer : Function4<List<CatalogSection>, List<Bookmark>,
		List<Bookmark>, Map<Int, List<Programme>>, Pair<Triple<List<CatalogSection>, List<Bookmark>, List<Bookmark>>,
		Map<Int, List<Programme>>>> {
	override fun invoke(sections: List<CatalogSection>, watchedList: List<Bookmark>,
	                    favoriteBookmark: List<Bookmark>, programmes: Map<Int, List<Programme>>) :
			Pair<Triple<List<CatalogSection>, List<Bookmark>, List<Bookmark>>, Map<Int, List<Programme>>> {
		return Triple(sections, watchedList, favoriteBookmark) to
				programmes
	}
}
