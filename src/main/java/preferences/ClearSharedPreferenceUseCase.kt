/*
 * Exposes the player state store's setValue call, given only the name, as an invokable use case.
 */
package preferences

import io.reactivex.Completable
import repository.PlayerStateApi

class ClearSharedPreferenceUseCase(
    private val repo: PlayerStateApi
) {

    /**
     * Removes the preference on subscription.
     */
    operator fun invoke(name: String): Completable = repo.setValue(name)
}
