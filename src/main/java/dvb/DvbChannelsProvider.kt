/*
 * Connects a DvbScanner to StreamApi. initDvbTunerUseCase creates and connects the scanner and
 * turns its connection flow into start and stop events. performDVBTScan uses that scanner, so it
 * should be collected afterwards. getHistory reads stored channels, and stop aborts the scan.
 */
package dvb

import android.content.Context
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.DvbChannel
import model.DvbEvent
import repository.StreamApi

class DvbChannelsProvider(private val context: Context): StreamApi {
    var tuner: DvbScanner? = null

    override fun stop() {
        tuner?.abortScan()
    }

    override suspend fun initDvbTunerUseCase(): Flow<DvbEvent> = flow {
        // A new scanner is created each time the flow is collected, and it replaces the one used
        // by stop and performDVBTScan.
        tuner = DvbScanner(context)
        tuner?.initConnection()

        tuner?.getConnected()?.collect { connected ->
            if (connected) {
                Logger.d("Emit DvbScanStarted")
                emit(DvbEvent.ScanStarted)
            } else {
                emit(DvbEvent.ScanStopped)
            }
        }
    }

    override fun getHistory(): List<DvbChannel> {
        return ChannelStore.queryChannels(context)
    }

    override suspend fun performDVBTScan(): Flow<DvbEvent> = flow {
        // If no scanner exists yet, no scan starts and the flow completes without emitting.
        tuner?.startDvbtScan()

        tuner?.getProgress()?.collect { (progress, allProgress) ->
            Logger.d("Emit DvbScanProgress $progress, $allProgress")
            emit(DvbEvent.ScanProgress(progress, allProgress))
        }
    }
}
