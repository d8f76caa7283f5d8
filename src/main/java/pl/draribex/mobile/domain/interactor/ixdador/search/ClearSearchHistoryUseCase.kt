/*
 * Takes the first profile from the tracking source and deletes the bookmark stored under that
 * profile's id, treating delete errors as success.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.profile.ProfileTrackingSource
import repository.BookmarkApi
import io.reactivex.Completable

class ClearSearchHistoryUseCase(
    private val bookmarkRepo: BookmarkApi,
    private val currentProfileUseCase: ProfileTrackingSource
) {

    operator fun invoke(): Completable {
        // firstOrError fails if the profile stream completes empty, and that error still reaches
        // the caller because only the delete is guarded.
        return currentProfileUseCase.trackProfile().firstOrError().flatMapCompletable { profile ->
            bookmarkRepo.deleteBookmark(profile.id).onErrorResumeNext { Completable.complete() }
        }
    }
}
