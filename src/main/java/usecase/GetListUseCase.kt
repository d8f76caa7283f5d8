/*
 * Returns the repository's getHistory() result unchanged as the DvbChannel list.
 */
package usecase

import repository.StreamApi
import model.DvbChannel

class GetListUseCase(private val repo: StreamApi) {
    fun execute(): List<DvbChannel> = repo.getHistory()
}
