/*
 * Declares a row with a detail adapter that adds nothing to RowWithDetails; every constructor
 * argument passes through unchanged, with rowIndex becoming count.
 */
package app.catalog.rows

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.TitleDecoration

open class DetailedRow(
    rowIndex: Int,
    showTitle: Boolean,
    title: String?,
    columnCount: Int,
    spanSize: Int,
    maxItems: Int,
    adapter: ArrayObjectAdapter,
    rowListener: BadgeUiModel?,
    titleDecoration: TitleDecoration
) : RowWithDetails(rowIndex, showTitle, title, columnCount, spanSize, maxItems, adapter, rowListener, titleDecoration)
