/*
 * Cache key for lives, with value equality over all three filters.
 */
package pl.draribex.mobile.data.source.ixdador.live

data class LivesKeyCache(
    val maxRating: Int,
    val mainCategoryId: Int?,
    val categoryList: List<Int>?,
)
