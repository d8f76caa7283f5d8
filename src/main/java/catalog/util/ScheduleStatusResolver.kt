/*
 * Maps display schedules to one availability status, checking only the schedules kept by
 * ScheduleUtils filtering.
 */
package catalog.util

import app.agreement.model.DisplaySchedule
import schedule.ScheduleUtils
import ui.preview.AvailabilityStatus

object ScheduleStatusResolver {

    fun resolveStatus(displaySchedules: List<DisplaySchedule>): AvailabilityStatus {
        val filteredSchedules = ScheduleUtils.filterSchedules(displaySchedules)

        // First match wins: premiere over last chance over soon, else UNKNOWN.
        return when {
            ScheduleUtils.isPremiere(filteredSchedules) -> AvailabilityStatus.PREMIERE
            ScheduleUtils.isLastChance(filteredSchedules) -> AvailabilityStatus.LAST_CHANCE
            ScheduleUtils.isSoon(filteredSchedules) -> AvailabilityStatus.SOON
            else -> AvailabilityStatus.UNKNOWN
        }
    }

}
