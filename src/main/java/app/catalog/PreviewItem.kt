/*
 * Open preview-tab catalog item where the caller decides the payload and whether text is shown;
 * the tile layout stays unknown.
 */
package app.catalog

open class PreviewItem(sectionId: Int, itemId: Int, title: String, payload: Any?, showText: Boolean) : CatalogItem(
    sectionId = sectionId,
    itemId = itemId,
    title = title,
    itemType = CatalogItemType.PREVIEW_TAB,
    payload = payload,
    showText = showText,
    tilesLayout = TilesLayout.NOT_KNOWN
) {
}
