package app.presenters

import app.catalog.BannerCatalogItem
import app.catalog.SectionHeaderUiModel
import app.catalog.TitledBannerCatalogItem
import app.catalog.rows.CatalogRow
import app.catalog.rows.DetailedRow
import app.catalog.rows.ExtraRow
import app.catalog.rows.GridRow
import app.catalog.rows.LinearRow
import app.catalog.rows.RowWithDetails
import app.epg3.EpgPage
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.grid.SortableGridSectionUiModel
import app.catalog2.LogoCatalogItemModel
import app.catalog2.TypedCatalogItemModel
import pl.galverex.androidtv.catalog.presenter.BannerCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.BillboardCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.GridWithTabsPresenter
import pl.galverex.androidtv.catalog.presenter.GridWithoutTabsPresenter
import pl.galverex.androidtv.catalog.presenter.SmallOneLineCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.OneLineCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.OneLineRowPresenter
import pl.galverex.androidtv.catalog.presenter.OneLineCirclePresenter
import pl.galverex.androidtv.catalog.presenter.TwoLineWithLogoPresenter
import pl.galverex.androidtv.catalog.presenter.TwoLinePresenter
import pl.galverex.androidtv.catalog.presenter.SectionSpacerPresenter
import pl.galverex.androidtv.catalog.presenter.epg.EpgSectionPresenter
import sections.SectionRegistry
import app.bundle.CatalogSection

/**
 * Maps each catalog item class to the presenter that draws it. The DEEPLINK type parameter is used
 * only to type the TwoLinePresenter entry.
 */
class CatalogPresenterRegistry<DEEPLINK>(catalogSectionConst: CatalogSection) :
    SectionRegistry(catalogSectionConst) {

    /**
     * Every entry gets a new presenter instance, so ExtraRow and LinearRow share a presenter type
     * but not an object, as do GridRow and CatalogRow.
     */
    override fun defineSections(catalogSectionConst: CatalogSection) {
        addCustomSection(clazz = BannerCatalogItem::class.java, presenter = BannerCatalogSectionPresenter<DEEPLINK>())
        addCustomSection(clazz = TitledBannerCatalogItem::class.java, presenter = BillboardCatalogSectionPresenter<DEEPLINK>())
        addCustomSection(clazz = SortableGridSectionUiModel::class.java, presenter = GridWithTabsPresenter())

        addCustomSection(clazz = CatalogGridSectionUiModel::class.java, presenter = GridWithoutTabsPresenter())
        addCustomSection(clazz = DetailedRow::class.java, presenter = SmallOneLineCatalogSectionPresenter<DEEPLINK>())
        addCustomSection(clazz = RowWithDetails::class.java, presenter = OneLineCatalogSectionPresenter<DEEPLINK>())
        addCustomSection(clazz = GridRow::class.java, presenter = OneLineRowPresenter<DEEPLINK>())
        addCustomSection(clazz = ExtraRow::class.java, presenter = OneLineCirclePresenter<DEEPLINK>())
        addCustomSection(clazz = LinearRow::class.java, presenter = OneLineCirclePresenter<DEEPLINK>())
        addCustomSection(clazz = CatalogRow::class.java, presenter = OneLineRowPresenter<DEEPLINK>())
        // Presenters built with catalogSectionConst get the value passed to defineSections, not
        // one stored elsewhere.
        addCustomSection(
                clazz = LogoCatalogItemModel::class.java,
                presenter = TwoLineWithLogoPresenter<DEEPLINK>(catalogSectionConst)
        )
        addCustomSection(
                clazz = TypedCatalogItemModel::class.java,
                presenter = TwoLinePresenter<TypedCatalogItemModel>(catalogSectionConst)
        )

        addCustomSection(clazz = SectionHeaderUiModel::class.java, presenter = SectionSpacerPresenter(catalogSectionConst))
        addCustomSection(clazz = EpgPage::class.java, presenter = EpgSectionPresenter<DEEPLINK>(catalogSectionConst))
    }
}
