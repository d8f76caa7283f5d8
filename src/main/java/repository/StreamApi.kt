package repository

import kotlinx.coroutines.flow.Flow
import stream.StreamEvent
import stream.StreamState

interface StreamApi {
    suspend fun observeEvents(): Flow<StreamState>
    /**
     * getHistory and stop are plain calls, while the observe methods suspend.
     */
    fun getHistory(): List<StreamEvent>
    fun stop()
    suspend fun observeStates(): Flow<StreamState>
}
