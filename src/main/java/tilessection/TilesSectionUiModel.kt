package tilessection

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.TitleDecoration
import app.catalog.rows.RowWithDetails

/**
 * One row of tiles of a given width and proportions (the search history row), shown by the one-line
 * section presenter. A null gridSpanDivisor leaves every tile one column wide.
 */
class TilesSectionUiModel(
    id: Int,
    showTitle: Boolean,
    shortTitle: String?,
    val itemWidth: Int,
    val widthProportion: Int,
    val heightProportion: Int,
    adapter: ArrayObjectAdapter,
    val gridSpanDivisor: Int?,
    config: TitleDecoration
) : RowWithDetails(id, showTitle, shortTitle, adapter.size(), gridSpanDivisor ?: 1, adapter.size(), adapter, null, config)
