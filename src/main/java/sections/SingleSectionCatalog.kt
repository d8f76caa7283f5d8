/*
 * Wraps a single CatalogPresenterRegistry built from a CatalogSection. The builder forwards
 * chained addSection calls to it, and build hands over that same registry, whose presenter
 * selector buildSelector returns.
 */
package sections

import androidx.leanback.widget.Presenter
import section.CatalogSection
import app.presenters.CatalogPresenterRegistry

class SingleSectionCatalog<DEEPLINK> private constructor(
    val section: CatalogPresenterRegistry<DEEPLINK>
) {

    fun buildSelector() = section.buildPresenterSelector()

    class SingleSectionBuilder<DEEPLINK>(catalogSectionConst: CatalogSection) {
        private var section = CatalogPresenterRegistry<DEEPLINK>(catalogSectionConst)

        fun addSection(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply {
            section.addCustomSection(index, clazz, presenter)
        }

        fun build() = SingleSectionCatalog(section)
    }
}
