package pl.draribex.mobile.data.source.ixdador.db.model.search

import time.DateTime

/**
 * One search history item owned by profileId, stamped with modifiedAt.
 */
class SearchHistoryEntity(
    val profileId: Int,
    val modifiedAt: DateTime,
    val searchHistory: SearchHistoryItem
)
