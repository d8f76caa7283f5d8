package usecase

import kotlinx.coroutines.flow.Flow
import repository.StreamApi
import stream.StreamEvent

class ObserveSchedulesUseCase(private val repo: StreamApi) {
    /**
     * Uses observeStates(), not observeEvents(), though both yield StreamEvent flows.
     */
    suspend fun execute(): Flow<StreamEvent> = repo.observeStates()
}
