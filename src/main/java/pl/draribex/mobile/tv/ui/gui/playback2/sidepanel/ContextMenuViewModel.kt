/*
 * Shared channel between the context menu dialog and its host. selectItem emits the chosen action
 * once through selectedItemEvent, and the dialog observes dismissEvent as its signal to close.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import androidx.lifecycle.LiveData
import app.ui.common.SingleEventLiveData
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

internal class ContextMenuViewModel : BaseScreenViewModel() {

    private val _selectedItemEvent = SingleEventLiveData<SidePanelAction>()

    private val _dismissEvent = SingleEventLiveData<Void>()

    internal val selectedItemEvent: LiveData<SidePanelAction>
        get() = _selectedItemEvent

    internal val dismissEvent: LiveData<Void>
        get() = _dismissEvent

    fun dismiss() {
        _dismissEvent.clear()
    }

    fun selectItem(item: SidePanelAction) {
        _selectedItemEvent.value = item
    }
}
