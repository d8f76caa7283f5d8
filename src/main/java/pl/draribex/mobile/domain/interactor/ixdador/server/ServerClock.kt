/*
 * Turns the SessionApi's isActive value, or a caller's own epoch milliseconds, into ZonedDateTime
 * values in the zone held by its refreshToken property.
 */
package pl.draribex.mobile.domain.interactor.ixdador.server

import app.di3.KoinAware
import repository.SessionApi
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

object ServerClock : KoinAware {

    /**
     * Resolved from Koin on first use only, so Koin must be started before any member here is
     * called.
     */
    private val repoLazy = lazy { koin.get<SessionApi>() }

    fun getServerNow(): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(getServerEpochMillis()), getRepo().refreshToken)
    }

    fun getServerEpochMillis(): Long {
        return getRepo().isActive
    }

    fun getRepo() = repoLazy.value

    fun getServerZoneId() = getRepo().refreshToken

    fun toZonedDateTime(epochMillis: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), getRepo().refreshToken)
    }
}
