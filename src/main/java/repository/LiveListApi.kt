/*
 * Reads CatalogSection data for a channel: the whole list, one section by category, a text search
 * with a limit, or one section chosen by time.
 */
package repository

import app.bundle.CatalogSection
import io.reactivex.Single

interface LiveListApi {
    fun getLives(channelId: Int): Single<List<CatalogSection>>
    fun getLiveById(channelId: Int, categoryId: Int): Single<CatalogSection>
    fun searchLives(filter: String, limit: Int): Single<List<CatalogSection>>
    /**
     * time may be null.
     */
    fun getLiveByDate(
        channelId: Int,
        time: Int?
    ): Single<CatalogSection>
}
