/*
 * Clears all bookmarks through BookmarkApi and turns any failure into normal completion, so
 * callers never see an error.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import repository.BookmarkApi
import io.reactivex.Completable

class ClearSearchHistoryFromBookmarkUseCase(private val bookmarkRepo: BookmarkApi) {

    operator fun invoke(): Completable {
        return bookmarkRepo.clearBookmarks().onErrorResumeNext {
            Completable.complete()
        }
    }
}
