/*
 * Exposes the repository's observeCount flow, which ShouldShowCmpDialogUseCase compares with the
 * stored vendors version.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.flow.Flow
import repository.CoroutineApi

class FetchVendorVersionUseCase(
    private val cmpRepo: CoroutineApi,
) {
    suspend operator fun invoke(): Flow<Long> = cmpRepo.observeCount()
}
