package pl.draribex.mobile.domain.interactor.ixdador.reminder

import repository.FavoritesApi
import ze.b_2

/**
 * Looks reminders up through FavoritesApi, keyed by the integer id.
 */
class GetReminderUseCase(val reminderRepo: FavoritesApi) {

    /**
     * Returns the b_2 from the repository call for this id unchanged.
     */
    fun getReminder(id: Int): b_2 {
        return reminderRepo.removeFavorite(id)
    }
}
