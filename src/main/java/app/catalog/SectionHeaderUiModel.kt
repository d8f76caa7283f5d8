/*
 * Acts as a section header in an item source list: count reports the header's index, and source is
 * always null.
 */
package app.catalog

class SectionHeaderUiModel(val index: Int, val hasTitle: Boolean, val titleBadge: BadgeUiModel? = null, val titleDecoration: TitleDecoration) : ItemSource {
  override val count: Int
    get() = index
  override val source: CatalogItemUiModel<*>?
    get() = null
}
