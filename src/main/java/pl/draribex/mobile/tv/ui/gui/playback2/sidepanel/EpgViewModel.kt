/*
 * Drives the actions offered for EPG items in the side panel. A click checks the item's reminder
 * state and builds a PlaybackLiveEpgActionsUi; only when that has actions does it publish them and
 * remember the item. A later onEpgItemAction runs the chosen action for the remembered item
 * through the recording or reminder use case. While an action runs, loading is true, and the
 * action ends in a one-shot success event for it or in errorSubject.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.common.SingleEventLiveData
import scheduler.AndroidSchedulers.mainThread
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.reminder.GetReminderUseCase
import pl.draribex.mobile.domain.interactor.ixdador.reminder.IsReminderSetUseCase
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderRepoHolder
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidePanelAction.ADD_RECORDING
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidePanelAction.ADD_REMINDER
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidePanelAction.JOIN_BROADCAST
import recording.RecordingLookup
import app.schedule.time.isInFuture

internal class EpgViewModel(
    private val addRecordingUseCase: RecordingLookup,
    private val addReminderUseCase: GetReminderUseCase,
    private val hasReminderUseCase: IsReminderSetUseCase,
    private val fetchRemindersUseCase: ReminderRepoHolder,
) : BaseScreenViewModel() {

    internal val epgItems = MutableLiveData<List<SidepanelItem>>()
    private val _selectedEpgItemEvent = SingleEventLiveData<PlaybackLiveEpgActionsUi>()
    internal val selectedEpgItemEvent: MutableLiveData<PlaybackLiveEpgActionsUi>
        get() = _selectedEpgItemEvent
    private val addRecordingSuccess = SingleEventLiveData<Void>()
    internal val addRecordingSuccessEvent: LiveData<Void>
        get() = addRecordingSuccess
    private val addReminderSuccess = SingleEventLiveData<Void>()
    internal val addReminderSuccessEvent: LiveData<Void>
        get() = addReminderSuccess
    private val _loading = MutableLiveData<Boolean>()
    internal val loading: LiveData<Boolean>
        get() = _loading
    /**
     * Last item that offered at least one action. It stays null until then, so onEpgItemAction
     * does nothing before such a click.
     */
    private var selectedItem: SidepanelItem? = null

    /**
     * Maps each action to the one-shot event fired when it succeeds; only ADD_RECORDING and
     * ADD_REMINDER have entries.
     */
    private val actionSuccessEvents: Map<SidePanelAction, SingleEventLiveData<Void>> =
        mapOf(
            ADD_RECORDING to addRecordingSuccess,
            ADD_REMINDER to addReminderSuccess,
        )

    private fun executeEpgItemAction(action: SidePanelAction, item: SidepanelItem) {
        val innerProgramId = item.id
        // Because of the !!, any action passed here needs an entry in actionSuccessEvents.
        val actionSuccessEvent = actionSuccessEvents[action]!!
        // The when covers every SidePanelAction constant. JOIN_BROADCAST has no work and completes
        // at once.
        val resultObservable =
            when (action) {
                ADD_RECORDING -> addRecordingUseCase.getRecording(innerProgramId)
                ADD_REMINDER -> addReminderUseCase.getReminder(innerProgramId)
                JOIN_BROADCAST -> Completable.complete()
            }

        // loading goes true on subscribe and false when the stream ends, whether it completes,
        // fails or is disposed.
        resultObservable
            .doOnSubscribe { _loading.value = true }
            .doFinally { _loading.value = false }
            .doOnError { _loading.value = false }
            .subscribe(
                {
                    // A Void event carries no value, so null is set; observers react to the
                    // emission itself.
                    actionSuccessEvent.value = null
                },
                {
                    errorSubject.value = it
                },
            )
            .addTo(disposables)
    }

    fun onEpgItemAction(epgItemAction: SidePanelAction) {
        selectedItem?.let {
            executeEpgItemAction(epgItemAction, it)
        }
    }

    fun onEpgItemClicked(item: SidepanelItem) {
        // The result is observed on the main thread because LiveData values may only be set there.
        // The success lambda does not read the reminder flag.
        hasReminderUseCase(item.id)
            .observeOn(mainThread())
            .subscribe(
                {
                    val isFutureEvent = item.startTime?.isInFuture() == true
                    // No action is offered at the moment, so the list stays empty
                    val actions = listOfNotNull<SidePanelAction>(
                        null,
                        null,
                        null,
                    )
                    val epgActionsUi = PlaybackLiveEpgActionsUi(actions, item)
                    // selectedItem changes only together with the published actions, so the
                    // pending item is the one whose actions were last shown.
                    if (epgActionsUi.actions.isNotEmpty()) {
                        _selectedEpgItemEvent.value = epgActionsUi
                        selectedItem = item
                    }
                },
                {
                    // Failures are only logged. Nothing is published and selectedItem keeps its
                    // previous value.
                    Logger.error(it)
                }
            )
            .addTo(disposables)
    }
}
