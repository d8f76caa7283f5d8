/*
 * Keeps two in-memory LRU caches of up to 10 entries each for the session. One holds lists of
 * lives keyed by rating and category filters, and the other holds programme maps keyed by the
 * epoch millis of the requested day's start. Callers check with the has methods before reading,
 * because the get methods return whatever is stored, or null when nothing is. Lives entries carry
 * a server-clock timestamp, which their own validity check uses.
 */
package pl.draribex.mobile.data.source.ixdador.live

import android.util.LruCache
import app.schedule.time.epochMillisOf
import app.schedule.time.startOfDay
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import org.threeten.bp.ZonedDateTime

/**
 * In memory in-session cache for currently used and recently used [ProgrammeBase] lives and their [Programme] lists by day.
 */
internal class LiveCache(
    // key: maxRating, mainCategoryId, categoryList
    private val lives: LruCache<LivesKeyCache, LivesCacheEntry> = LruCache(10),
    // key: start instant time since epoch
    private val epgsByDate: LruCache<Long, LiveProgramCache> = LruCache(10),
) {

    fun getLives(
        maxRating: Int,
        mainCategoryId: Int?,
        categoryList: List<Int>?,
    ): List<ProgrammeBase>? {
        // Data-class equality on LivesKeyCache compares categoryList by content, so a null list
        // and an empty list are different keys.
        val cache = lives[LivesKeyCache(maxRating, mainCategoryId, categoryList)]
        return cache?.lives
    }

    /**
     * Any startDate that falls on the same day maps to the same entry, because the key is that
     * day's start.
     */
    fun getProgramsByChannelId(liveIds: List<Int>, startDate: ZonedDateTime): Map<Int, List<Programme>>? =
        epgsByDate[startDate.startOfDay().epochMillisOf()]?.filterByLiveIds(liveIds)

    fun hasCachedLives(maxRating: Int, mainCategoryId: Int?, categoryList: List<Int>?): Boolean =
        lives[LivesKeyCache(maxRating, mainCategoryId, categoryList)]?.hasValidLives() == true

    fun hasCachedPrograms(liveIds: List<Int>, startDate: ZonedDateTime): Boolean =
        epgsByDate[startDate.startOfDay().epochMillisOf()]?.containsAllLives(liveIds) == true

    fun putLives(
        maxRating: Int,
        mainCategoryId: Int?,
        categoryList: List<Int>?,
        live: List<ProgrammeBase>,
    ) {
        // The timestamp comes from the server clock rather than the device clock.
        val entry = LivesCacheEntry(live, ServerClock.getServerNow().epochMillisOf())
        lives.put(LivesKeyCache(maxRating, mainCategoryId, categoryList), entry)
    }

    fun putPrograms(liveIds: List<Int>, startDate: ZonedDateTime, programsByChannelId: Map<Int, List<Programme>>) {
        val startInstantDate = startDate.startOfDay().epochMillisOf()
        val entry = LiveProgramCache(
            windowStart = startInstantDate,
            windowEnd = startDate.startOfDay().plusDays(1).epochMillisOf(),
            liveIds = liveIds,
            programsByChannelId = programsByChannelId,
        )
        // This replaces any earlier entry for that day, so the live ids from different calls are
        // never merged.
        epgsByDate.put(startInstantDate, entry)
    }
}
