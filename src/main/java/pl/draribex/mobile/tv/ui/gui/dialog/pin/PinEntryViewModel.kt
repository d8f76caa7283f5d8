/*
 * Exposes sign-in state and the PIN check result as LiveData for the PIN dialog. Both Rx streams
 * are observed on the main thread, which lets them set LiveData values directly. An error maps to
 * false, and each subscription joins the base class's disposables.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.model.AdultPin
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import preferences.SetSharedPreferenceUseCase
import app.pin.LocalPinCheck

class PinEntryViewModel(
  private val verifyAdultPinUseCase: LocalPinCheck,
  private val setSharedPreferenceUseCase: SetSharedPreferenceUseCase,
  trackSignInStatusUseCase: TrackLoginStateUseCase
) : BaseScreenViewModel() {

  val pinVerified = MutableLiveData<Boolean>()
  val signInStatus = MutableLiveData<Boolean>()

  init {
    // A tracking failure is shown as signed out, which hides the PIN field.
    trackSignInStatusUseCase.trackOnlineState().observeOn(AndroidSchedulers.mainThread()).subscribe(
      { signInStatus.value = it },
      { signInStatus.value = false }
    ).addTo(disposables)
  }

  fun savePreference(prefName: String, value: Boolean) {
    setSharedPreferenceUseCase.execute(prefName, value).subscribe().addTo(disposables)
  }

  /**
   * Each call starts its own subscription, and the result lands in pinVerified, true on success
   * and false on any error.
   */
  fun verifyAdultPin(pin: AdultPin) {
    verifyAdultPinUseCase.resolve(pin).observeOn(AndroidSchedulers.mainThread()).subscribe(
      { pinVerified.value = true },
      { pinVerified.value = false }
    ).addTo(disposables)
  }
}
