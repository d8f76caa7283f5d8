/*
 * Loads SectionCategory lists for a channel once through a Single; categoryId may be null.
 */
package repository

import app.model.SectionCategory
import io.reactivex.Single

interface ScheduleApi {
    fun getSchedule(
        channelId: Int,
        limit: Int,
        categoryId: String?
    ): Single<List<SectionCategory>>
}
