package app.callbacks

import app.core.AnalyticsItem

interface SectionListener {
    fun onItemsLoaded(items: List<AnalyticsItem>)
    fun onItemClicked(item: AnalyticsItem)
}
