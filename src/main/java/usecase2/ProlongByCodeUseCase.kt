/*
 * execute passes its argument straight to the repository's prolongByCode and returns that
 * Completable.
 */
package usecase2

import repository.PlayerRepository

class ProlongByCodeUseCase(val repo: PlayerRepository) {
    fun execute(prolongUrl: String) = repo.prolongByCode(prolongUrl)
}
