package pl.draribex.mobile.domain.interactor.ixdador.reminder

import repository.FavoritesApi
import io.reactivex.Completable

/**
 * Looks reminders up through FavoritesApi, keyed by the integer id.
 */
class GetReminderUseCase(val reminderRepo: FavoritesApi) {

    /**
     * Returns the Completable from the repository call for this id unchanged.
     */
    fun getReminder(id: Int): Completable {
        return reminderRepo.removeFavorite(id)
    }
}
