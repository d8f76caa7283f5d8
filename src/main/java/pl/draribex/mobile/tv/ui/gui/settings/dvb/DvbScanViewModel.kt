package pl.draribex.mobile.tv.ui.gui.settings.dvb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.DvbEvent
import usecase.ClearCacheUseCase
import usecase.ObserveBroadcastsUseCase
import usecase.ObserveSchedulesUseCase

class DvbScanViewModel(
    private val initDvbTuner: ObserveBroadcastsUseCase,
    private val abortDvbScanUseCase: ClearCacheUseCase,
    private val performDvbScanUseCase: ObserveSchedulesUseCase
) : ViewModel() {

    /**
     * The latest event is replayed to new collectors of scanState; earlier events emitted while nobody
     * collects are lost, and emit waits for slow collectors.
     */
    private val scanEvents = MutableSharedFlow<DvbEvent>(replay = 1)

    val scanState = scanEvents.asSharedFlow()

    private var scanJob: Job? = null

    init {
        Logger.d("init")
    }

    fun abortScan() {
        abortDvbScanUseCase.execute()
    }

    fun performDVBScan() {
        // A second call keeps the scan already started, so two tuner flows never run in parallel.
        if (scanJob != null) return
        scanJob = viewModelScope.launch {
            initDvbTuner.execute().collect { scanState ->
                scanEvents.emit(scanState)
                // Once the tuner reports this state, run the scan and forward its events
                if (scanState is DvbEvent.ScanStarted) {
                    // Collected inline, so later tuner events wait until this scan flow completes.
                    performDvbScanUseCase.execute().collect { event ->
                        scanEvents.emit(event)
                    }
                }
            }
        }
    }
}
