/*
 * Removes the profile with the given uid, and only then resets state that depends on it.
 */
package app.profile

import io.reactivex.Completable
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import repository.BookmarkApi
import repository.FavoritesApi
import repository.PlayerApi
import repository.ProfileManagerApi

class ProfileSelector(
    val profileRepo: ProfileManagerApi,
    val updateMainMenuUseCase: UpdateMainMenuUseCase,
    val styleRepo: PlayerApi,
    val bookmarkRepo: BookmarkApi,
    val reminderRepo: FavoritesApi,
) {
    /**
     * The four follow-up tasks run at once and the Completable finishes when all of them finish,
     * or fails on the first error. Bookmarks are reset before they are updated, and nothing else
     * runs if the removal fails.
     */
    fun selectProfile(uid: String): Completable =
        profileRepo.removeProfile(uid)
            .andThen(
                Completable.mergeArray(
                    styleRepo.stop(),
                    updateMainMenuUseCase(),
                    bookmarkRepo.resetBookmarks().andThen(bookmarkRepo.updateBookmarks()),
                    reminderRepo.clearFavorites(),
                )
            )
}
