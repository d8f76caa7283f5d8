/*
 * execute passes its argument straight to the repository's prolongByUrl and returns that
 * Completable.
 */
package usecase2

import repository.PlayerRepository

class ProlongByUrlUseCase(val repo: PlayerRepository) {
    fun execute(prolongUrl: String) = repo.prolongByUrl(prolongUrl)
}
