package pl.galverex.androidtv.catalog.sections

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector
import app.catalog.TileGridInfo
import app.content.ListBlock
import app.ui.grid.HeadedGridSectionUiModel
import factory.ItemPresenterFactory
import layout.CatalogLayoutConfig

/**
 * The block as the headed grid of a section's detail screen: every item becomes a tile through
 * the factory, in an adapter of the given presenters; selectedPosition is the tile selected first.
 * Columns and rows are the tiles' aspect ratio, as for the other grids; the grid lays them out
 * five a row, as the search's results grid does.
 */
fun <DEEPLINK : Any> ListBlock<DEEPLINK>.toGridSectionRow(
    layoutConfig: CatalogLayoutConfig,
    presenterSelector: PresenterSelector,
    itemPresenterFactory: ItemPresenterFactory<DEEPLINK>,
    selectedPosition: Int
): HeadedGridSectionUiModel {
    val adapter = ArrayObjectAdapter(presenterSelector).apply {
        setItems(items.map { itemPresenterFactory.create(it, position, columns, rows) }, null)
    }
    return HeadedGridSectionUiModel(
        numColumns = columns,
        dimmerEnabled = false,
        title = label,
        gridAdapter = adapter,
        type = badge,
        sectionParametersUiModel = TileGridInfo(
            GRID_COLUMNS, GRID_COLUMNS, rows, items.size, pageSize, true, null, true, true, selectedPosition, tilesLayout,
            ratioX = columns, ratioY = rows
        ),
        titleDecoration = titleDecoration
    ).apply { position = selectedPosition }
}

private const val GRID_COLUMNS = 5
