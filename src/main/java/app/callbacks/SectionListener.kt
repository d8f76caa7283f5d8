/*
 * Callback for loaded section items and clicks on one of them.
 */
package app.callbacks

import analytics.AnalyticsItem

interface SectionListener {
    fun onItemsLoaded(items: List<AnalyticsItem>)
    fun trackItemClick(item: AnalyticsItem)
}
