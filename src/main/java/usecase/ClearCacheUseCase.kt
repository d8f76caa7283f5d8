/*
 * Exposes the repository's stop() call as a single use case action.
 */
package usecase

import repository.StreamApi

class ClearCacheUseCase(private val repo: StreamApi) {
    fun execute() = repo.stop()
}
