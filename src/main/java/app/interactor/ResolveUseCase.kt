package app.interactor

import app.model.Notification
import repository.ActionApi
import io.reactivex.Completable

class ResolveUseCase(
    private val repo: ActionApi
) {
    /**
     * Passes the notification straight to the repository's shareWeb, with no checks or changes
     * here.
     */
    fun resolve(parameter: Notification): Completable = repo.shareWeb(parameter)
}
