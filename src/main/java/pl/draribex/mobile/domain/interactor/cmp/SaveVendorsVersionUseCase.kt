/*
 * Passes a vendors version to the repository's setLimit suspend call.
 */
package pl.draribex.mobile.domain.interactor.cmp

import repository.CoroutineApi

class SaveVendorsVersionUseCase(
    private val cmpRepo: CoroutineApi,
) {
    suspend operator fun invoke(version: Long) = cmpRepo.setLimit(version)
}
