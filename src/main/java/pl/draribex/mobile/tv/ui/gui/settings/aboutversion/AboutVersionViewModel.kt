/*
 * Fetches the about-version diagnostics once when created and exposes them to AboutVersionFragment
 * as a list of SettingItem rows.
 */
package pl.draribex.mobile.tv.ui.gui.settings.aboutversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.about.AboutDiagnostics
import logging.Logger
import app.rx3.addTo
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.settings.SettingItem
import pl.draribex.mobile.tv.ui.gui.settings.SettingsMapper
import scheduler.AndroidSchedulers

class AboutVersionViewModel(
        getAboutVersionUseCase: AboutDiagnostics
) : BaseScreenViewModel() {

    private val items = MutableLiveData<List<SettingItem>>()
    val itemsLiveData: LiveData<List<SettingItem>>
        get() = items

    init {
        getAboutVersionUseCase.getDiagnostics()
                .map { SettingsMapper.toSettingItems(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    items.value = it
                }, {
                    // A failure is logged and also posted to errorSubject, which
                    // AboutVersionFragment observes to show its error view; items is left unset.
                    Logger.logError(it)
                    errorSubject.value = it
                })
                .addTo(disposables)
    }
}
