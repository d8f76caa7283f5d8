/*
 * Builds a preview-tab catalog item that always shows text, with an unknown tile layout and a null
 * payload by default.
 */
package app.catalog

class IndexedPreviewItem(sectionId: Int, itemId: Int, title: String, payload: Any? = null) : CatalogItem(
    sectionId = sectionId,
    itemId = itemId,
    title = title,
    itemType = CatalogItemType.PREVIEW_TAB,
    payload = payload,
    showText = true,
    tilesLayout = TilesLayout.NOT_KNOWN
) {
}
