/*
 * Tracks server time by pairing the last server timestamp with the monotonic elapsedRealtime at
 * which it arrived, and exposes the Europe/Warsaw zone with its current offset. The offset lives
 * in the companion, so every instance shares it, and updateServerTime on any instance refreshes
 * it.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import android.os.SystemClock
import logging.Logger
import java.util.TimeZone
import org.threeten.bp.ZoneId

class ServerTimeDao {

    private var serverTime: Long? = null
    private var updateTime: Long? = null

    val timeZoneOffset: Int
        get() = ServerTimeDao.timeZoneOffset

    val timeZone: ZoneId
        get() = TIME_ZONE_ID

    init {
        Logger.d("time zone offset= $timeZoneOffset")
    }

    fun updateServerTime(serverTime: Long) {
        this.serverTime = serverTime

        // Recomputed from the device clock, not from the server time, so a daylight-saving change
        // is picked up on the next update.
        ServerTimeDao.timeZoneOffset = calculateTimeZoneOffset()
        updateTime = SystemClock.elapsedRealtime()
    }

    // server time advanced by the time elapsed since the last update, or the device clock if none
    fun currentTimeInMillis(): Long {
        return if (serverTime == null || updateTime == null) {
            System.currentTimeMillis()
        } else {
            // elapsedRealtime ignores device clock changes. For example, server time 1,000,000
            // received at elapsed 5,000 and read at elapsed 8,000 gives 1,003,000.
            val timeDiff = SystemClock.elapsedRealtime() - updateTime!!
            serverTime!! + timeDiff
        }
    }

    companion object {
        val TIME_ZONE_ID = ZoneId.of("Europe/Warsaw")

        var timeZoneOffset = calculateTimeZoneOffset()

        /**
         * Returns the offset in milliseconds including daylight saving, e.g. 3,600,000 in winter
         * and 7,200,000 in summer.
         */
        private fun calculateTimeZoneOffset(): Int {
            return TimeZone
                    .getTimeZone(TIME_ZONE_ID.id)
                    .getOffset(System.currentTimeMillis())
        }
    }
}
