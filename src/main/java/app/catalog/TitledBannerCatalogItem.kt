/*
 * Works like the plain banner item, but also holds an optional `subtitle`. `count` returns
 * `itemId`, `source` is always null, and `selectedPosition` starts at 0 and can be changed by
 * callers.
 */
package app.catalog

import androidx.leanback.widget.ObjectAdapter

class TitledBannerCatalogItem(
    private val itemId: Int,
    val isFeatured: Boolean,
    val subtitle: String?,
    val bannerAdapter: ObjectAdapter,
    val spanCount: Int,
    val index: Int,
    val badge: BadgeUiModel?,
    val titleDecoration: TitleDecoration
) : PagedSectionItem {

    var selectedPosition: Int = 0

    override val count: Int get() = itemId

    override val source: CatalogItemUiModel<*>? get() = null
}
