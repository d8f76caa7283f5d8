/*
 * Starts a tuner or a scan through suspend calls that return Flows of DvbEvent. getHistory and
 * stop are plain synchronous calls.
 */
package repository

import kotlinx.coroutines.flow.Flow
import model.DvbChannel
import model.DvbEvent

interface StreamApi {
    suspend fun initDvbTunerUseCase(): Flow<DvbEvent>
    fun getHistory(): List<DvbChannel>
    fun stop()
    suspend fun performDVBTScan(): Flow<DvbEvent>
}
