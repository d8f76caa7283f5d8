/*
 * A catalog row keyed by an integer type and an expanded flag. It fixes rowId at 2 and passes type
 * as spanCount and expanded as sticky.
 */
package app.catalog2

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.TitleDecoration

open class TypedCatalogItemModel(
    val type: Int,
    val expanded: Boolean,
    title: String?,
    itemCount: Int,
    visibleCount: Int,
    spacing: Int,
    adapter: ArrayObjectAdapter,
    callback: BadgeUiModel?,
    override val titleDecoration: TitleDecoration,
) : CatalogItemModel(2, type, expanded, title, itemCount, visibleCount, spacing, adapter, callback, titleDecoration) {
    /**
     * Reports type as the count, e.g. type 3 gives count 3.
     */
    override val count: Int
        get() = type
}
