package pl.draribex.mobile.domain.interactor.ixdador.reminder

import repository.FavoritesApi
import ze.s_2

class IsReminderSetUseCase(private val repo: FavoritesApi) {

    /**
     * The result is true only when programmeId is among the ids from getFavoriteIds.
     */
    operator fun invoke(programmeId: Int): s_2<Boolean> {
        return repo.getFavoriteIds().G().r { it.contains(programmeId) }
    }
}
