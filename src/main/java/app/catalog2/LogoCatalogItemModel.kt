/*
 * A typed catalog row that also carries a logo image string and a background color string. Every
 * other argument goes unchanged to TypedCatalogItemModel.
 */
package app.catalog2

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.TitleDecoration

open class LogoCatalogItemModel(
    val logoImage: String,
    type: Int,
    expanded: Boolean,
    title: String?,
    itemCount: Int,
    visibleCount: Int,
    spacing: Int,
    adapter: ArrayObjectAdapter,
    callback: BadgeUiModel?,
    val backgroundColor: String,
    titleDecoration: TitleDecoration,
) : TypedCatalogItemModel(type, expanded, title, itemCount, visibleCount, spacing, adapter, callback, titleDecoration)
