/*
 * Passes a TC string to the repository's submitCode.
 */
package pl.draribex.mobile.domain.interactor.cmp

import repository.CoroutineApi

class SaveTcStringUseCase(
    private val cmpRepo: CoroutineApi,
) {
    suspend operator fun invoke(tcString: String) = cmpRepo.submitCode(tcString)
}
