/*
 * Maps one AnalyticsItem to an item-level TrackerParams.Builder, lowercasing text fields and
 * putting "" or 0 in place of missing ones.
 */
package app.analytics4

import com.ixlera.sdk.event.TrackerParams
import analytics.AnalyticsItem

object ItemTrackerParams {

    fun toItemParams(item: AnalyticsItem): TrackerParams.Builder = TrackerParams.Builder()
        .add("item_name", item.name?.lowercase() ?: "")
        .add("productId", item.productId ?: 0)
        .add("item_brand", item.brand?.lowercase() ?: "")
        .add("item_category", item.category?.lowercase() ?: "")
        .add("item_category2", "")
        .add("item_list_name", item.listName?.lowercase() ?: "")
        .add("item_list_id", item.listId?.replace(",", ".") ?: "")
        .add("index", item.index ?: 0)
}
