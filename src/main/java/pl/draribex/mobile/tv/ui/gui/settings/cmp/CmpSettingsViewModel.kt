/*
 * Loads the consent page address as soon as the view model is created, and saves the user's
 * consent once the dialog reports it. The address flow feeds cmpUrl, which the screen turns into a
 * dialog. A failure while loading is logged, reported to crash analytics and ends in closeEvent.
 * Saving ends in closeEvent whether it succeeds or fails.
 */
package pl.draribex.mobile.tv.ui.gui.settings.cmp

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsController
import consent.TcStringDecoder
import app.error.CmpException
import app.ui.common.SingleEventLiveData
import app.ui.common.emit
import logging.Logger
import kotlinx.coroutines.launch
import java.net.URL
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.domain.interactor.cmp.GetCmpDialogUrlUseCase
import pl.draribex.mobile.domain.interactor.cmp.SaveTcStringUseCase
import pl.draribex.mobile.domain.interactor.cmp.SaveVendorsVersionUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.utils.runCoroutineOnMain

class CmpSettingsViewModel(
    private val getCmpDialogUrlUseCase: GetCmpDialogUrlUseCase,
    private val saveTcStringUseCase: SaveTcStringUseCase,
    private val saveVendorVersionUseCase: SaveVendorsVersionUseCase,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(
    AnalyticsWrapper(analyticsController)
) {

    val cmpUrl = SingleEventLiveData<String>()

    val closeEvent = SingleEventLiveData<Unit>()

    init {
        viewModelScope.launch {
            try {
                getCmpDialogUrlUseCase.invoke().collect {
                    // URL parses each emitted value, so a malformed address throws here, is caught
                    // below and closes the screen instead of opening the dialog.
                    cmpUrl.value = URL(it).toString()
                }
            } catch (e: Exception) {
                Logger.logException(e)
                CrashlyticsAnalytics.logMap(
                    mapOf("cmp_error" to (e.message ?: "null")),
                    CmpException(e)
                )
                closeEvent.emit()
            }
        }
    }

    /**
     * toLong runs after the TC string is saved, so a non-numeric version such as "1.2" leaves that
     * string stored but skips the analytics consent update before closing.
     */
    fun saveCmp(tcString: String, vendorVersion: String) {
        runCoroutineOnMain(
            block = {
                saveTcStringUseCase.invoke(tcString)
                saveVendorVersionUseCase.invoke(vendorVersion.toLong())
                val consents = TcStringDecoder.decode(tcString).acceptedConsents()
                host?.analyticsController?.updateConsents(consents)
                closeEvent.emit()
            },
            handleException = {
                Logger.logException(it)
                closeEvent.emit()
            }
        )
    }
}
