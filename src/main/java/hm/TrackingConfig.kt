package hm

/**
 * Where a playback was started from, as the playback session tracker reports it: the source and
 * provider ids, the player version, and the position and category of the item in the catalog.
 */
data class TrackingConfig(
    val sourceId: String?,
    val playerVersion: String?,
    val providerId: String?,
    val position: Int?,
    val categoryId: Int?,
    val category: Category?,
) {
    data class Category(val id: String)
}
