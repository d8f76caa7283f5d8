package usecase

import kotlinx.coroutines.flow.Flow
import repository.StreamApi
import model.DvbEvent

class ObserveBroadcastsUseCase(private val repo: StreamApi) {
    /**
     * Returns the flow from initDvbTunerUseCase() unchanged, with no added operators.
     */
    suspend fun execute(): Flow<DvbEvent> = repo.initDvbTunerUseCase()
}
