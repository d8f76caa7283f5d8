package tilessection

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.TitleDecoration
import app.catalog.rows.RowWithDetails
import pl.draribex.mobile.res.AppResources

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
) : RowWithDetails(id, showTitle, shortTitle, rowHeight(), gridSpanDivisor ?: 1, adapter.size(), adapter, null, config)

/**
 * The row's height in pixels, which the one-line section presenter reads as its columnCount: that of
 * a catalogue's one-line row, half of the list below the preview (the list takes 70% of the screen).
 */
private fun rowHeight(): Int = AppResources.resources.displayMetrics.heightPixels * 7 / 20
