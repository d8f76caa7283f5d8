package analytics

/**
 * One item as the analytics trackers report it (an impression or a click); every field is
 * optional and the trackers send a missing one as "" or 0.
 */
data class AnalyticsItem(
    val name: String? = null,
    val productId: Int? = null,
    val brand: String? = null,
    val category: String? = null,
    val listName: String? = null,
    val listId: String? = null,
    val index: Int? = null
)
