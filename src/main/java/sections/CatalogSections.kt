/*
 * Bundles nine per-layout section objects and turns each into a Leanback PresenterSelector. The
 * nested builder creates every section object from one CatalogSection. Callers add
 * class-to-presenter entries to it with chained add calls. build then hands those same objects to
 * the private constructor. Each build method asks its section object for a selector at the time it
 * is called, so the result reflects the entries present at that moment.
 */
package sections

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import catalog.CatalogSection
import rows.BannerSection
import rows.CarouselSection
import rows.GridSection
import rows.HeroSection
import rows.ListSection
import rows.PosterSection
import rows.StripSection
import rows.TabsSection
import rows.TileSection

/**
 * The constructor is private, so instances come only from CatalogSectionsBuilder. The list
 * property holds a StripSection and strip holds a ListSection, and buildList and buildStrip follow
 * the property, not the type.
 */
class CatalogSections<TABS, DEEPLINK> private constructor(
    val banner: BannerSection<DEEPLINK>,
    val grid: GridSection<DEEPLINK>,
    val carousel: CarouselSection<DEEPLINK>,
    val list: StripSection<DEEPLINK>,
    val hero: HeroSection<DEEPLINK>,
    val strip: ListSection<DEEPLINK>,
    val poster: PosterSection<DEEPLINK>,
    val tile: TileSection<DEEPLINK>,
    val tabs: TabsSection<TABS>
) {

    fun buildBanner(): PresenterSelector = banner.buildPresenterSelector()

    fun buildTile(): PresenterSelector = tile.buildPresenterSelector()

    fun buildHero(): PresenterSelector = hero.buildPresenterSelector()

    fun buildStrip(): PresenterSelector = strip.buildPresenterSelector()

    fun buildTabs(): PresenterSelector = tabs.buildPresenterSelector()

    fun buildList(): PresenterSelector = list.buildPresenterSelector()

    fun buildGrid(): PresenterSelector = grid.buildPresenterSelector()

    fun buildPoster(): PresenterSelector = poster.buildPresenterSelector()

    fun buildCarousel(): PresenterSelector = carousel.buildPresenterSelector()

    /**
     * Each section object is created once per builder, all from the same CatalogSection, and the
     * add calls change them in place rather than replacing them.
     */
    class CatalogSectionsBuilder<TABS, DEEPLINK>(catalogSectionConst: CatalogSection) {
        private var banner = BannerSection<DEEPLINK>(catalogSectionConst)
        private var grid =  GridSection<DEEPLINK>(catalogSectionConst)
        private var carousel =  CarouselSection<DEEPLINK>(catalogSectionConst)
        private var list =  StripSection<DEEPLINK>(catalogSectionConst)
        private var hero = HeroSection<DEEPLINK>(catalogSectionConst)
        private var strip = ListSection<DEEPLINK>(catalogSectionConst)
        private var poster = PosterSection<DEEPLINK>(catalogSectionConst)
        private var tile = TileSection<DEEPLINK>(catalogSectionConst)
        private var tabs = TabsSection<TABS>(catalogSectionConst)

        // The index defaults to Integer.MAX_VALUE, the largest Int, and apply returns this builder
        // so that add calls can be chained.
        fun addBanner(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { banner.addCustomSection(index, clazz, presenter) }

        fun addTile(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { tile.addCustomSection(index, clazz, presenter) }

        fun addHero(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { hero.addCustomSection(index, clazz, presenter) }

        // addStrip feeds the ListSection held as strip, which buildStrip later reads.
        fun addStrip(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { strip.addCustomSection(index, clazz, presenter) }

        fun addTabs(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { tabs.addCustomSection(index, clazz, presenter) }

        // addList feeds the StripSection held as list, which buildList later reads.
        fun addList(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { list.addCustomSection(index, clazz, presenter) }

        fun addGrid(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { grid.addCustomSection(index, clazz, presenter) }

        fun addPoster(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { poster.addCustomSection(index, clazz, presenter) }

        fun addCarousel(index: Int = Integer.MAX_VALUE, clazz: Class<*>, presenter: Presenter) = apply { carousel.addCustomSection(index, clazz, presenter) }

        // build passes the builder's own section objects rather than copies, so adds made after
        // build still reach the built CatalogSections. The argument order matches the
        // constructor's parameter order.
        fun build() = CatalogSections(banner, grid, carousel, list, hero, strip, poster, tile, tabs)
    }
}
