/*
 * Loads recordings from the list source, maps them to grid models and publishes them on the main
 * thread through a single-event live data that the fragment observes. Analytics are tagged with
 * the recorded-list screen. Load errors are only logged, so no value is posted and the fragment
 * keeps its current state.
 */
package pl.draribex.mobile.tv.ui.gui.recorded

import androidx.lifecycle.LiveData
import scheduler.AndroidSchedulers
import recording.RecordingListSource
import logging.Logger
import app.analytics.AnalyticsController
import app.ui.common.SingleEventLiveData
import app.analytics2.AppScreen
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.ui.events.SectionClickListener
import app.rx3.addTo

class RecordedViewModel(
    private val getAllRecordingUseCase: RecordingListSource,
   analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.MyListRecorded)), SectionClickListener {

    private val recordings = SingleEventLiveData<List<RecordedUiModel>>()
    val recordingsLiveData: LiveData<List<RecordedUiModel>> = recordings

    /**
     * Each call starts a new subscription, which is added to the base class's disposables.
     */
    fun fetchData() {
        getAllRecordingUseCase.getRecordings()
            .map { RecordedMapper.map(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recordings.value = it },
                { Logger.error(it) }
            )
            .addTo(disposables)
    }
}
