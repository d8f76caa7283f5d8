/*
 * Turns one channel's sorted programmes for a day into a list that runs from the start to the end
 * of that day, inserting placeholder programmes where nothing is scheduled. A filler may open the
 * day, follow any programme whose schedule comes before the next programme's window, and close the
 * day. Each programme is added unchanged, copied with the last entry's till values, or skipped,
 * depending on how it compares with the last entry added. A channel with no programmes gets a
 * single filler spanning the whole day.
 */
package pl.draribex.mobile.data.source.ixdador.live

import app.di3.KoinAware
import app.model.programme.OttProgramme
import app.model.programme.Programme
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.res.AppResources
import playback.Content2
import app.schedule.time.endOfDay
import app.schedule.time.startOfDay

internal class LiveProgramGapFiller : KoinAware {

    fun getProgramsForDate(date: ZonedDateTime, liveId: Int, list: List<Programme>): List<Programme> {
        return list.takeIf { it.isNotEmpty() }
            ?.let { fillGaps(date, liveId, it) }
            ?: createFillerProgram(date, liveId)
                .let(::listOf)
    }

    /**
     * Example: with programmes at window 06:00/schedule 07:00 and window 08:00/schedule 09:00,
     * fillers cover start of day to 06:00, 07:00 to 08:00, and 09:00 to end of day. first() and
     * last() need a non-empty list, which getProgramsForDate ensures.
     */
    private fun fillGaps(date: ZonedDateTime, liveId: Int, programs: List<Programme>): List<Programme> {
        val mutableProgramsList = mutableListOf<Programme>()
        val startTillTime = date.startOfDay()
        val endTillTime = date.endOfDay()

        // The opening filler must be in the list before the walk, because appendProgram compares
        // each programme with the last entry added.
        addInitialFiller(mutableProgramsList, liveId, programs.first(), startTillTime)
        fillGapsBetween(programs, mutableProgramsList, liveId)
        // The closing filler is placed from the last input programme, not from the last entry in
        // the result.
        addLeadingFiller(programs.last(), endTillTime, mutableProgramsList, liveId)

        return mutableProgramsList
    }

    private fun addInitialFiller(
        result: MutableList<Programme>,
        liveId: Int,
        firstProgram: Programme,
        startOfDay: ZonedDateTime
    ): MutableList<Programme> =
        result.apply {
            // No filler is added when the first window is at or before the start of day.
            if (firstProgram.window.isAfter(startOfDay)) {
                createFillerLive(startOfDay, firstProgram.window, liveId, AppResources).let(result::add)
            }
        }

    private fun fillGapsBetween(
        programs: List<Programme>,
        result: MutableList<Programme>,
        liveId: Int
    ): MutableList<Programme> {
        // Each filler follows the programme just handled, keeping time order; addTrailingFiller
        // gets the original programme even when appendProgram added a copy or nothing.
        programs.forEachIndexed { index, currentProgram ->
            appendProgram(currentProgram, result)
                .also { addTrailingFiller(index, liveId, programs, currentProgram, result) }
        }
        return result
    }

    private fun addTrailingFiller(
        index: Int,
        liveId: Int,
        programs: List<Programme>,
        currentProgram: Programme,
        result: MutableList<Programme>
    ): MutableList<Programme> =
        result.apply {
            // The last index has no successor, so the gap after it is left to addLeadingFiller.
            if (hasNextProgram(index, programs)) {
                getProgramAt(programs, index + 1)
                    .takeIf { startsBeforeNextEnd(currentProgram, it) }
                    ?.let { createFillerLive(currentProgram.schedule, it.window, liveId, AppResources).let(result::add) }
            }
        }

    private fun getProgramAt(programs: List<Programme>, index: Int): Programme {
        return programs[index]
    }

    private fun startsBeforeNextEnd(currentProgram: Programme, nextProgram: Programme): Boolean {
        return currentProgram.schedule.isBefore(nextProgram.window)
    }

    private fun hasNextProgram(index: Int, programs: List<Programme>): Boolean {
        return index < programs.size - 1
    }

    private fun appendProgram(currentProgram: Programme, result: MutableList<Programme>): MutableList<Programme> =
        result.apply {
            if (isEmpty()) {
                add(currentProgram)
            } else {
                // The last entry may be a filler added earlier rather than an input programme.
                val lastProgram = last()
                // The programme is added unchanged when the last entry's schedule is not after its
                // window.
                if (isOverlappingNext(currentProgram, lastProgram)) {
                    add(currentProgram)
                } else if (startsBeforeNextStart(currentProgram, lastProgram)) {
                    // A programme whose schedule is after the last entry's takes that entry's till
                    // and tillTime; any other programme is skipped.
                    currentProgram
                        .copy(till = lastProgram.schedule, tillTime = lastProgram.tillTime)
                        .let(result::add)
                }
            }
        }

    private fun startsBeforeNextStart(currentProgram: Programme, lastProgram: Programme): Boolean {
        return currentProgram.schedule.isAfter(lastProgram.schedule)
    }

    private fun isOverlappingNext(currentProgram: Programme, lastProgram: Programme): Boolean {
        return !lastProgram.schedule.isAfter(currentProgram.window)
    }

    private fun addLeadingFiller(
        lastProgram: Programme,
        endOfDay: ZonedDateTime,
        result: MutableList<Programme>,
        liveId: Int
    ): MutableList<Programme> =
        result.apply {
            // Equal times add nothing, so no zero-length filler closes the day.
            if (lastProgram.schedule.isBefore(endOfDay)) {
                createFillerLive(lastProgram.schedule, endOfDay, liveId, AppResources).let(result::add)
            }
        }

    private fun createFillerProgram(date: ZonedDateTime, liveId: Int): Programme {
        return createFillerLive(date.startOfDay(), date.endOfDay(), liveId, AppResources)
    }

    // Placeholder programme covering a period without EPG data
    private fun createFillerLive(
        schedule: ZonedDateTime,
        tillTime: ZonedDateTime,
        liveIndex: Int,
        resources: AppResources
    ): OttProgramme {
        // Every filler has id 0, empty texts, and live and catchup off, so fillers cannot be told
        // apart by id.
        return OttProgramme(
            0,
            Content2.ContentType.OTT_PROGRAMME,
            "",
            schedule,
            tillTime,
            liveIndex = liveIndex,
            description = "",
            lead = "",
            ottLiveTitle = "",
            ottLiveColor = "",
            live = false,
            pauseOffset = 0,
            durationMillis = 0L,
            catchupEnabled = false,
            genres = emptyList(),
            live2 = false,
            advisorList = emptyList(),
            channelId = null,
            channelName = null
        )
    }
}
