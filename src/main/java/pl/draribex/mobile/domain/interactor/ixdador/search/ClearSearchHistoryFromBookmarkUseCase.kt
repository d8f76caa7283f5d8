package pl.draribex.mobile.domain.interactor.ixdador.search

import repository.BookmarkApi
import ze.b_2

class ClearSearchHistoryFromBookmarkUseCase(private val bookmarkRepo: BookmarkApi) {

    /**
     * Clears bookmark-based search history; the result does not depend on any profile.
     */
    operator fun invoke(): b_2 {
        return bookmarkRepo.clearBookmarks().F {
            b_2.i()
        }
    }
}
