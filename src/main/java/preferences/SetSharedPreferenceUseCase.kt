package preferences

import io.reactivex.Completable
import repository.PlayerStateApi

class SetSharedPreferenceUseCase(
    private val repo: PlayerStateApi
) {

    /**
     * The value is written on subscription.
     */
    fun execute(name: String, value: Boolean): Completable = repo.setFlag(name, value)
}
