/*
 * Preview-tab title whose section id is Int.MAX_VALUE and whose item id is the title's hash, so
 * equal titles get equal ids.
 */
package app.catalog

class PreviewTitleItem(title: String, payload: Any? = null) : CatalogItem(
    sectionId = Int.MAX_VALUE,
    itemId = title.hashCode(),
    title = title,
    itemType = CatalogItemType.PREVIEW_TAB,
    payload = payload,
    showText = true,
    tilesLayout = TilesLayout.NOT_KNOWN
) {
}
