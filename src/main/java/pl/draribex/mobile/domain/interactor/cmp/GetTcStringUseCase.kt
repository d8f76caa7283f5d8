/*
 * Exposes the repository's observeName flow as the nullable TC string.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.flow.Flow
import repository.CoroutineApi

class GetTcStringUseCase(
    private val cmpRepo: CoroutineApi,
) {
    suspend operator fun invoke(): Flow<String?> = cmpRepo.observeName()
}
