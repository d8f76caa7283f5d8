/*
 * Exposes a single call that resets bookmarks through BookmarkApi.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import repository.BookmarkApi

class BookmarkSyncUseCase(private val repo: BookmarkApi) {

    fun syncBookmarks() = repo.resetBookmarks()
}
