/*
 * Declares an open CatalogRow subclass with no members of its own; all arguments pass straight
 * through, with rowIndex becoming the count property.
 */
package app.catalog.rows

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.TitleDecoration

open class ExtraRow(
    rowIndex: Int,
    showTitle: Boolean,
    title: String?,
    columnCount: Int,
    itemSpacing: Int,
    maxItems: Int,
    adapter: ArrayObjectAdapter,
    rowListener: BadgeUiModel?,
    titleDecoration: TitleDecoration
) : CatalogRow(rowIndex, showTitle, title, columnCount, itemSpacing, maxItems, adapter, rowListener, titleDecoration)
