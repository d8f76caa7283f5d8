package usecase

import repository.StreamApi
import stream.HistoryItem

class GetListUseCase(private val repo: StreamApi) {
    /**
     * Returns repo.getHistory() unchanged; no filtering, sorting or caching happens here.
     */
    fun execute(): List<HistoryItem> = repo.getHistory()
}
