package factory

import app.catalog.CatalogItemUiModel
import app.content.ContentItem
import app.model.Destination
import pl.galverex.androidtv.catalog.sections.toCatalogItemUiModel

/**
 * The tiles of a section's detail grid: the catalog tile of each item, its title shown.
 */
class SectionItemPresenterFactory : ItemPresenterFactory<Destination> {
    override fun create(item: ContentItem<Destination>, sectionId: Int, xAxis: Int, yAxis: Int): CatalogItemUiModel<Destination> =
        item.toCatalogItemUiModel(sectionId, xAxis, yAxis)
}
