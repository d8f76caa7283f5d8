/*
 * Holds programmes by channel id for a set of channels and a time window, and filters them for
 * requests.
 */
package pl.draribex.mobile.data.source.ixdador.live

import clock.ElapsedTime
import app.model.programme.Programme

internal class LiveProgramCache(
    val windowStart: Long,
    val windowEnd: Long,
    val liveIds: List<Int>,
    val programsByChannelId: Map<Int, List<Programme>>
) {
    fun containsAllLives(liveIds: List<Int>): Boolean? {
        val (elapsed, _) = ElapsedTime.since(windowEnd)
        // A positive elapsed value since windowEnd reports false, whatever ids are asked for.
        return if (elapsed > 0L) false
        else this.liveIds.containsAll(liveIds)
    }

    fun filterByLiveIds(liveIds: List<Int>): Map<Int, List<Programme>> {
        return programsByChannelId.filterKeys { it in liveIds }
    }
}
