/*
 * Fetches an HTML document by alias through the use case and publishes it as DetailsSettingsUi
 * with a zero title. Failures are logged and sent to the inherited errorSubject. Each subscription
 * is added to disposables.
 */
package pl.draribex.mobile.tv.ui.gui.settings.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import usecase.GetHtmlDocumentUseCase
import app.rx3.addTo

class DetailsSettingsViewModel(
    private val getHtmlDocumentUseCase: GetHtmlDocumentUseCase,
) : BaseScreenViewModel() {

    /**
     * The mutable backing field stays private, and observers only get the read-only settings.
     */
    private val settingsData = MutableLiveData<DetailsSettingsUi>()
    val settings: LiveData<DetailsSettingsUi>
        get() = settingsData


    internal fun getSettings(alias: String) {
        getHtmlDocumentUseCase.execute(alias)
            .map { DetailsSettingsUi(0, it.content) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                settingsData.postValue(it)
            }, {
                Logger.error(it)
                errorSubject.postValue(it)
            }).addTo(disposables)
    }
}
