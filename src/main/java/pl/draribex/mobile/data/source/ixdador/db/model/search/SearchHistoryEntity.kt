/*
 * Pairs one search-history item with a profile id and its modification time.
 */
package pl.draribex.mobile.data.source.ixdador.db.model.search

import org.threeten.bp.ZonedDateTime

class SearchHistoryEntity(
    val profileId: Int,
    val modifiedAt: ZonedDateTime,
    val searchHistory: SearchHistoryItem
)
