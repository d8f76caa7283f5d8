/*
 * Decides whether a program is available now and emits the answer as a one-item Observable. A
 * visible item fails for non-premium users. Then the active and favorite check applies. Last comes
 * the schedule window.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import app.model.DisplaySchedule
import io.reactivex.Observable
import playback.ProgramInfo
import repository.FavoriteApi
import repository.SessionApi
import org.threeten.bp.ZonedDateTime

class PayableItemAvailabilityUseCase(
    private val repo: SessionApi,
    private val paidProductRepo: FavoriteApi
) {
    fun checkAvailability(
        payableItem: ProgramInfo,
        displaySchedule: List<DisplaySchedule>
    ): Observable<Boolean> {
        return if (payableItem.isVisible && !repo.isPremium) {
            Observable.just(false)
        } else {
            // Inactive items pass this check. Active items pass only for premium users whose
            // favorites hold the id, and blockingFirst waits on the calling thread for that
            // lookup.
            val isPaidItemActive = !payableItem.isActive
                    || (repo.isPremium
                    && paidProductRepo.isFavorite(payableItem.id).blockingFirst())

            if (!isPaidItemActive) {
                Observable.just(false)
            } else {
                // With entries [soon, since 10:00 till null], a call at 11:00 uses the second
                // entry and gives true. If no entry is non-upcoming, the result is false.
                Observable.just(
                    // Only the first entry that is not upcoming decides availability
                    displaySchedule.firstOrNull { it.isSoon.not() }
                        ?.let { schedule ->
                            ZonedDateTime.now().isAfter(schedule.since) &&
                                    (schedule.till == null || ZonedDateTime.now()
                                        .isBefore(schedule.till))
                        } ?: false
                )
            }
        }
    }
}
