package selector

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import layout.CatalogLayoutConfig

/**
 * Picks the presenter of a catalog section (row) by the class of its model.
 */
class SectionPresenterSelector private constructor(
    val layoutConfig: CatalogLayoutConfig,
    val presenterSelector: PresenterSelector
) {

    /**
     * A class added twice keeps the presenter added last.
     */
    class Builder<DEEPLINK>(private val layoutConfig: CatalogLayoutConfig) {
        private val presentersByClass = LinkedHashMap<Class<*>, Presenter>()

        fun add(itemClass: Class<*>, presenter: Presenter): Builder<DEEPLINK> = apply {
            presentersByClass[itemClass] = presenter
        }

        fun build(): SectionPresenterSelector = SectionPresenterSelector(
            layoutConfig,
            ClassPresenterSelector().apply {
                for ((itemClass, presenter) in presentersByClass) addClassPresenter(itemClass, presenter)
            }
        )
    }
}
