/*
 * Data holder pointing at a related item, its series, an optional season and its type.
 */
package app.catalog

data class RelatedItemInfo(
    val relatedItemId: Int,
    val relatedSeriesId: Int,
    val relatedSeasonId: Int?,
    val relatedItemType: CatalogItemType
)
