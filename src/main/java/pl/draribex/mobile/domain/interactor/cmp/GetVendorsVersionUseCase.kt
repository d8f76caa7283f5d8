/*
 * Exposes the repository's observeTotal flow as the stored vendors version.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.flow.Flow
import repository.CoroutineApi

class GetVendorsVersionUseCase(
    private val cmpRepo: CoroutineApi,
) {
    suspend operator fun invoke(): Flow<Long> = cmpRepo.observeTotal()
}
