/*
 * Loads the geoblock dialog texts as soon as the view model is created and publishes them as a
 * ModalDialogUiModel through read-only LiveData, with analytics tied to the GeoBlock screen. A
 * failed load still produces a model, built from bundled strings, so observers get a dialog model
 * on both success and error.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import scheduler.AndroidSchedulers
import app.res.R
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import geoip.GetGeoIpFailedDialogUseCase
import app.rx3.addTo

class GeoIpFailedDialogViewModel(
    getGeoIpFailedDialogUseCase: GetGeoIpFailedDialogUseCase,
    analyticsController: AnalyticsController,
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.GeoBlock)) {

    private val _dialogModel = MutableLiveData<ModalDialogUiModel>()
    val dialogModel: LiveData<ModalDialogUiModel> get() = _dialogModel

    init {
        // Setting the value of a MutableLiveData must happen on the main thread, hence observeOn
        // before subscribe; the subscription is kept in the inherited disposables.
        getGeoIpFailedDialogUseCase.execute()
            .map { geoIpFailedDialog ->
                ModalDialogUiModel(
                    title = geoIpFailedDialog.title,
                    message = geoIpFailedDialog.message,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _dialogModel.value = it },
                {
                    // Falls back to the bundled geoblock texts when the dialog could not be loaded
                    _dialogModel.value = ModalDialogUiModel(
                        title = AppResources.getText(R.string.geoblockade_dialog_title),
                        message = AppResources.getText(R.string.geoblockade_dialog_message)
                    )
                }
            )
            .addTo(disposables)
    }
}
