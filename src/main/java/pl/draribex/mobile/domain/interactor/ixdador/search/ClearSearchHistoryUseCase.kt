package pl.draribex.mobile.domain.interactor.ixdador.search

import app.profile.ProfileTrackingSource
import repository.BookmarkApi
import ze.b_2

class ClearSearchHistoryUseCase(
    private val bookmarkRepo: BookmarkApi,
    private val currentProfileUseCase: ProfileTrackingSource
) {

    /**
     * Deletes search history keyed by the id of the currently tracked profile.
     */
    operator fun invoke(): b_2 {
        return currentProfileUseCase.trackProfile().G().m { profile ->
            bookmarkRepo.deleteBookmark(profile.id).F { b_2.i() }
        }
    }
}
