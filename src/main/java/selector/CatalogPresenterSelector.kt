/*
 * Holds one ClassPresenterSelector per kind of catalog item row, together with the layout config.
 * The kinds are grid with tabs, billboard, large billboard, cards, circles, row items, catalog
 * items, banner and view pager. The constructor is private, so the holder comes only from the
 * Builder: each withX call registers a presenter for an item class on one kind's selector, and
 * build then wraps all nine.
 */
package selector

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import layout.CatalogLayoutConfig

/**
 * The presenter selectors of the item rows inside catalog sections, one per kind of row. A kind
 * no presenter was given for gets an empty selector.
 */
class CatalogPresenterSelector<TABS, DEEPLINK> private constructor(
    val layoutConfig: CatalogLayoutConfig,
    val gridWithTabs: PresenterSelector,
    val billboard: PresenterSelector,
    val largeBillboard: PresenterSelector,
    val cards: PresenterSelector,
    val circles: PresenterSelector,
    val rowItems: PresenterSelector,
    val catalogItems: PresenterSelector,
    val banner: PresenterSelector,
    val viewPager: PresenterSelector
) {

    /**
     * The nine selectors are created once per Builder and start empty, and every build hands out
     * these same objects.
     */
    class Builder<TABS, DEEPLINK>(private val layoutConfig: CatalogLayoutConfig) {
        /**
         * ClassPresenterSelector looks up an item by its class and then by its superclasses, so
         * registering a base class also covers its subclasses. A second registration for the same
         * class replaces the first, and an item that matches nothing gets a null presenter.
         */
        private val gridWithTabs = ClassPresenterSelector()
        private val billboard = ClassPresenterSelector()
        private val largeBillboard = ClassPresenterSelector()
        private val cards = ClassPresenterSelector()
        private val circles = ClassPresenterSelector()
        private val rowItems = ClassPresenterSelector()
        private val catalogItems = ClassPresenterSelector()
        private val banner = ClassPresenterSelector()
        private val viewPager = ClassPresenterSelector()

        fun withGridWithTabs(itemClass: Class<*>, presenter: Presenter) = add(gridWithTabs, itemClass, presenter)

        fun withBillboard(itemClass: Class<*>, presenter: Presenter) = add(billboard, itemClass, presenter)

        fun withLargeBillboard(itemClass: Class<*>, presenter: Presenter) = add(largeBillboard, itemClass, presenter)

        fun withCards(itemClass: Class<*>, presenter: Presenter) = add(cards, itemClass, presenter)

        fun withCircles(itemClass: Class<*>, presenter: Presenter) = add(circles, itemClass, presenter)

        fun withRowItems(itemClass: Class<*>, presenter: Presenter) = add(rowItems, itemClass, presenter)

        fun withCatalogItems(itemClass: Class<*>, presenter: Presenter) = add(catalogItems, itemClass, presenter)

        fun withBanner(itemClass: Class<*>, presenter: Presenter) = add(banner, itemClass, presenter)

        fun withViewPager(itemClass: Class<*>, presenter: Presenter) = add(viewPager, itemClass, presenter)

        /**
         * Every withX method goes through here. It registers the presenter on the given selector
         * and returns this Builder through apply, so calls chain, e.g.
         * Builder(config).withCards(A::class.java, p).withBanner(B::class.java, q).build().
         */
        private fun add(selector: ClassPresenterSelector, itemClass: Class<*>, presenter: Presenter): Builder<TABS, DEEPLINK> =
            apply { selector.addClassPresenter(itemClass, presenter) }

        /**
         * Every build returns a new holder over the same selectors, so presenters added later also
         * reach selectors built earlier.
         */
        fun build(): CatalogPresenterSelector<TABS, DEEPLINK> = CatalogPresenterSelector(
            layoutConfig,
            gridWithTabs,
            billboard,
            largeBillboard,
            cards,
            circles,
            rowItems,
            catalogItems,
            banner,
            viewPager
        )
    }
}
