/*
 * Describes anything that offers an optional catalog UI model together with an item count.
 */
package app.catalog

interface ItemSource {
    val source: CatalogItemUiModel<*>?
    val count: Int
}
