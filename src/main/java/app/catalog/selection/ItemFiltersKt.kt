/*
 * Filters display schedules against the server clock: selectPlayable keeps those running now and
 * falls back to the soonest upcoming one from earliestAvailable, and the any* functions test each
 * schedule for a flag.
 */
package app.catalog.selection

import app.model.DisplaySchedule
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * Empty input returns an empty list; otherwise the result holds the running schedules in input
 * order, or at most one upcoming schedule.
 */
fun List<DisplaySchedule>.selectPlayable(): List<DisplaySchedule> {
    val selected: MutableList<DisplaySchedule> = java.util.ArrayList()
    if (isEmpty()) {
        return selected
    }
    val serverNow: ZonedDateTime = ServerClock.getServerNow()
    val basePlayable: MutableList<DisplaySchedule> = java.util.ArrayList()
    for (displaySchedule in this) {
        val since = displaySchedule.since
        // Both bounds are exclusive and a null since never counts: with now at 12:00, since 10:00
        // and till 12:00 is dropped, while a null till is treated as open-ended.
        if (since != null && since.isBefore(serverNow)) {
            val until = displaySchedule.till ?: ServerClock.getServerNow().plusYears(100)
            if (!until.isAfter(serverNow)) continue
            basePlayable.add(displaySchedule)
        }
    }
    selected.addAll(basePlayable)
    // Falls back only when nothing is running; the result stays empty if no schedule starts after
    // now.
    if (selected.isEmpty()) {
        val fallback: DisplaySchedule? = earliestAvailable()
        if (fallback != null) {
            selected.add(fallback)
        }
    }
    return selected
}

fun List<DisplaySchedule>.earliestAvailable(): DisplaySchedule? {
    if (isEmpty()) {
        return null
    }
    val serverNow: ZonedDateTime = ServerClock.getServerNow()
    val candidates: MutableList<DisplaySchedule> = java.util.ArrayList()
    for (displaySchedule in this) {
        val since = displaySchedule.since
        // Only schedules that have not started qualify; one starting exactly now is neither
        // playable nor upcoming.
        if (since != null && since.isAfter(serverNow)) {
            candidates.add(displaySchedule)
        }
    }
    val iterator = candidates.iterator()
    var earliest: DisplaySchedule? = null
    if (iterator.hasNext()) {
        val first = iterator.next()
        earliest = first
        if (iterator.hasNext()) {
            var earliestSince: ZonedDateTime =
                    first.since ?: ServerClock.getServerNow().plusYears(100)
            do {
                val candidate = iterator.next()
                val candidateSince: ZonedDateTime =
                        candidate.since ?: ServerClock.getServerNow().plusYears(100)
                // The strict comparison keeps the first of equal start times, so of two schedules
                // at 14:00 the earlier one in list order wins.
                if (earliestSince.compareTo(candidateSince) > 0) {
                    earliestSince = candidateSince
                    earliest = candidate
                }
            } while (iterator.hasNext())
        }
    }
    return earliest
}

/**
 * Each any* check stops at the first flagged schedule; an empty list gives false.
 */
fun List<DisplaySchedule>.anyLastBell(): Boolean {
    for (displaySchedule in this) {
        if (displaySchedule.isLastBell) {
            return true
        }
    }
    return false
}

fun List<DisplaySchedule>.anyPremiere(): Boolean {
    for (displaySchedule in this) {
        if (displaySchedule.isPremiere) {
            return true
        }
    }
    return false
}

fun List<DisplaySchedule>.anySoon(): Boolean {
    for (displaySchedule in this) {
        if (displaySchedule.isSoon) {
            return true
        }
    }
    return false
}
