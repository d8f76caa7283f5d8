/*
 * Builds the diagnostic list once, when the view model is created, by combining diagnostic data
 * mapped to setting items with the signed-in display name. Header rows are placed ahead of the
 * mapped items, and the result is published through items. Failures are logged and sent to
 * errorSubject instead. The subscription is added to disposables, so it ends with the view model.
 */
package pl.draribex.mobile.tv.ui.gui.settings.diagnostic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SignedInDisplayNameUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.settings.SettingItem
import pl.draribex.mobile.tv.ui.gui.settings.SettingsMapper
import usecase.GetDiagnosticUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiagnosticViewModel(
    getDiagnosticUseCase: GetDiagnosticUseCase,
    getSubscriberMailIfLoggedUseCase: SignedInDisplayNameUseCase
) : BaseScreenViewModel() {

    companion object

    private val liveItems = MutableLiveData<List<SettingItem>>()
    val items: LiveData<List<SettingItem>> = liveItems

    init {
        val diagnostics = getDiagnosticUseCase.execute().map { SettingsMapper.toSettingItems(it) }
        val mail = getSubscriberMailIfLoggedUseCase.observeSignedInName()
        // zip waits for both sources to succeed; if either fails, only the error consumer runs and
        // items keeps no value.
        Single.zip(diagnostics, mail, { t1, t2 -> Pair(t1, t2) })
            .subscribeOn(Schedulers.io())
            .map { pair ->
                pair.first.toMutableList()
                    .apply {
                        // Inserting at index 0 puts the header rows first, e.g. diagnostics [A, B]
                        // with name "x" give [E-MAIL x, APP_NAME, A, B].
                        addAll(0, buildItems(pair.second))
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                liveItems.postValue(it)
            }, Consumer {
                Logger.log(it)
                errorSubject.postValue(it)
            })
            .addTo(disposables)
    }

    private fun buildItems(mail: String?): Collection<SettingItem> {
        return mutableListOf(createAppItem()).apply {
            // A null or blank name yields only the APP_NAME row; otherwise the e-mail row goes
            // before it.
            if (!mail.isNullOrBlank()) {
                add(0, SettingItem("E-MAIL", mail))
            }
        }
    }

    /**
     * The version text is fixed here, not read at run time.
     */
    private fun createAppItem() =
        SettingItem("APP_NAME", "2.3.4-release-googlePROD")

}
