/*
 * Reads live programme data for a channel as one-shot Singles. Results range from a PageState to
 * lists of programmes and a map of programme lists.
 */
package repository

import app.catalog.state.PageState
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import org.threeten.bp.ZonedDateTime
import io.reactivex.Single

interface LivesApi {
    fun getLiveInfo(
        channelId: Int,
        startTime: Int
    ): Single<PageState>


    fun getLiveById(contentId: Int, id: Int): Single<ProgrammeBase>
    /**
     * Only channelId is required. date defaults to null, ids to an empty list, offset to 0 and
     * limit to Int.MAX_VALUE, so a call with only channelId passes offset 0 and the largest Int as
     * the limit.
     */
    fun fetchLives(
        channelId: Int,
        date: Int? = null,
        ids: List<Int> = emptyList(),
        offset: Int = 0,
        limit: Int = Int.MAX_VALUE
    ): Single<List<ProgrammeBase>>
    /**
     * Returns a map from Int keys to lists of Programme.
     */
    fun getChannelLives(channelId: Int, ids: List<Int>, time: ZonedDateTime): Single<Map<Int, List<Programme>>>

}
