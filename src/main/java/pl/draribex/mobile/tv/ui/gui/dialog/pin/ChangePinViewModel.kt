/*
 * Sends the current and new PIN to the remote use case and turns its outcome into a
 * PinChangeResult for the screen.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.ui.common.SingleEventLiveData
import app.model.AdultPin
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.pin.RemotePinCheck

class ChangePinViewModel(
    private val changeAdultPinUseCase: RemotePinCheck
) : BaseScreenViewModel() {

    val resultLiveData = SingleEventLiveData<PinChangeResult>()

    /**
     * Each call starts a new request, and its subscription is added to the inherited disposables.
     */
    fun changePin(userPin: String, newPin: String) {
        changeAdultPinUseCase
            .resolve(AdultPin(userPin, newPin))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    resultLiveData.postValue(PinChangeResult(true))
                },
                {
                    // Errors of any kind become false, so the screen cannot tell apart the causes
                    // of a failure.
                    resultLiveData.postValue(PinChangeResult(false))
                }
            )
            .addTo(disposables)
    }

}
