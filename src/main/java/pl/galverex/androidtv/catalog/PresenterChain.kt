package pl.galverex.androidtv.catalog

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import placeholder.LoadingItem
import placeholder.LoadingItemPresenter

/**
 * The card presenters a catalog screen registers for its items, one selector per layout variant.
 * Each register call adds the item class's presenter to its variant and returns the chain, so the
 * calls can be chained.
 */
class PresenterChain {
    val default = ClassPresenterSelector()
    val portrait = ClassPresenterSelector()
    val landscape = ClassPresenterSelector()
    val grid = ClassPresenterSelector()
    val slider = ClassPresenterSelector()
    val carousel = ClassPresenterSelector()

    fun registerDefault(itemClass: Class<*>, presenter: Presenter) = register(default, itemClass, presenter)

    fun registerPortrait(itemClass: Class<*>, presenter: Presenter) = register(portrait, itemClass, presenter)

    fun registerLandscape(itemClass: Class<*>, presenter: Presenter) = register(landscape, itemClass, presenter)

    fun registerGrid(itemClass: Class<*>, presenter: Presenter) = register(grid, itemClass, presenter)

    fun registerSlider(itemClass: Class<*>, presenter: Presenter) = register(slider, itemClass, presenter)

    fun registerCarousel(itemClass: Class<*>, presenter: Presenter) = register(carousel, itemClass, presenter)

    private fun register(variant: ClassPresenterSelector, itemClass: Class<*>, presenter: Presenter): PresenterChain =
        apply { variant.addClassPresenter(itemClass, presenter) }

    companion object {
        /**
         * Picks the variant's presenter registered for the item's class (or a superclass), the
         * given presenter when none is; a paged grid's loading tiles (LoadingItem) show as such.
         */
        fun select(variant: ClassPresenterSelector?, presenter: Presenter): PresenterSelector =
            object : PresenterSelector() {
                override fun getPresenter(item: Any?): Presenter =
                    variant?.getPresenter(item) ?: if (item is LoadingItem) LoadingItemPresenter else presenter

                override fun getPresenters(): Array<Presenter> =
                    (variant?.presenters.orEmpty().toList() + presenter + LoadingItemPresenter).distinct().toTypedArray()
            }
    }
}
