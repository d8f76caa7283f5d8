/*
 * Deletes search history entries by id, but only when trackKidsProfile emits true and the id list
 * is non-empty. In every other case it completes without touching the repository.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model.Bookmark.BookmarkType
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import repository.BookmarkApi
import io.reactivex.Completable
import io.reactivex.Observable

class DeleteSearchInteractor(
    private val getSignInStatusUseCase: TrackKidsProfileUseCase,
    private val bookmarkRepo: BookmarkApi) {

    fun deleteSearchHistory(removeList:List<Int>): Completable {
        return getSignInStatusUseCase
                .trackKidsProfile()
                .flatMapCompletable {
                    when {
                        removeList.isNotEmpty() && it -> deleteSearch(removeList)
                        else -> Completable.complete()
                    }
                }
    }

    private fun deleteSearch(removeList:List<Int>): Completable {
        // Each id becomes one saveBookmark call with type SEARCH. flatMapCompletable subscribes to
        // these calls together and completes once all of them finish.
        return Observable.fromIterable(removeList)
                .flatMapCompletable { id ->
                    bookmarkRepo.saveBookmark(id, BookmarkType.SEARCH)
                            .onErrorResumeNext {
                                Completable.complete()
                            }

                }
    }
}
