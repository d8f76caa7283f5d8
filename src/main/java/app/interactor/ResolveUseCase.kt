package app.interactor

import app.model.Notification
import repository.ActionApi
import reactive.Completable

class ResolveUseCase(
    private val repo: ActionApi
) {
    /**
     * Passes the notification straight to the repository's sendAction, with no checks or changes
     * here.
     */
    fun resolve(parameter: Notification): Completable = repo.sendAction(parameter)
}
