package pl.draribex.mobile.data.source.ixdador.service.pojo.pagination

/**
 * A page of results: {meta{firstResult, maxResults, totalCount}, items[]}.
 */
data class PaginationPojo<T>(
    val meta: MetaPojo,
    val items: List<T>,
) {
    data class MetaPojo(
        val firstResult: Int,
        val maxResults: Int,
        val totalCount: Int,
    )
}
