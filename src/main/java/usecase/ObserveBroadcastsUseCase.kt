package usecase

import kotlinx.coroutines.flow.Flow
import repository.StreamApi
import stream.StreamEvent

class ObserveBroadcastsUseCase(private val repo: StreamApi) {
    /**
     * Returns the flow from observeEvents() unchanged, with no added operators.
     */
    suspend fun execute(): Flow<StreamEvent> = repo.observeEvents()
}
