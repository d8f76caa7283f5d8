package usecase

import kotlinx.coroutines.flow.Flow
import repository.StreamApi
import model.DvbEvent

class ObserveSchedulesUseCase(private val repo: StreamApi) {
    /**
     * Uses performDVBTScan(), not initDvbTunerUseCase(), though both yield DvbEvent flows.
     */
    suspend fun execute(): Flow<DvbEvent> = repo.performDVBTScan()
}
