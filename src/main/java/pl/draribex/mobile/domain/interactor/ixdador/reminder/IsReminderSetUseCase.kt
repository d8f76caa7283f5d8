package pl.draribex.mobile.domain.interactor.ixdador.reminder

import repository.FavoritesApi
import io.reactivex.Single

class IsReminderSetUseCase(private val repo: FavoritesApi) {

    /**
     * The result is true only when programmeId is among the ids from observeFavoriteIds.
     */
    operator fun invoke(programmeId: Int): Single<Boolean> {
        return repo.observeFavoriteIds().firstOrError().map { it.contains(programmeId) }
    }
}
