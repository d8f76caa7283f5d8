/*
 * Runs the splash screen's consent step: on creation it asks whether a consent dialog is needed
 * and publishes the answer as state, then saveCmp or resetState move the screen on to the intro,
 * which is also where any failure ends up.
 */
package pl.draribex.mobile.tv.ui.gui.splash

import androidx.lifecycle.ViewModel
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.domain.interactor.cmp.SaveTcStringUseCase
import pl.draribex.mobile.domain.interactor.cmp.SaveVendorsVersionUseCase
import pl.draribex.mobile.domain.interactor.cmp.ShouldShowCmpDialogUseCase
import app.error.CmpException
import pl.draribex.mobile.tv.utils.runCoroutineOnMain
import java.net.URL

class SplashViewModel(
    private val shouldShowCMPDialogUseCase: ShouldShowCmpDialogUseCase,
    private val saveTcStringUseCase: SaveTcStringUseCase,
    private val saveVendorVersionUseCase: SaveVendorsVersionUseCase
) : ViewModel() {

    /**
     * Stays Ready only until the consent check finishes.
     */
    private val mutableState: MutableStateFlow<SplashState> = MutableStateFlow(SplashState.Ready)
    val state = mutableState.asStateFlow()

    init {
        // Starts the check at construction, before any observer collects, so state keeps the
        // result for late collectors.
        checkShouldShowCmpDialog()
    }

    private fun checkShouldShowCmpDialog() {
        // The failure handler logs and reports the error, wrapped in CmpException with its message
        // or the text null, then still lets the splash go on to the intro.
        runCoroutineOnMain(handleException = { ex ->
            Logger.e(ex)
            CrashlyticsAnalytics.logMap(
                mapOf("cmp_error" to (ex.message ?: "null")),
                CmpException(ex)
            )
            mutableState.value = SplashState.PlayIntro
        }, block = {
            // A non-null URL string means the consent dialog has to be shown
            mutableState.value = shouldShowCMPDialogUseCase()
                .map {
                    // first() takes only the first emitted value, so later changes are ignored;
                    // null means no dialog.
                    if (it == null) {
                        SplashState.PlayIntro
                    } else {
                        // A malformed string makes URL throw, which reaches the failure handler
                        // and yields PlayIntro.
                        SplashState.ShouldShowContestDialog(URL(it))
                    }
                }.first()
        })
    }

    fun resetState() {
        mutableState.value = SplashState.PlayIntro
    }

    fun saveCmp(tcString: String, vendorVersion: String) {
        // If vendorVersion does not parse as a Long, toLong throws after the TC string is already
        // saved, and the handler still sets PlayIntro.
        runCoroutineOnMain(handleException = {
            Logger.e(it)
            mutableState.value = SplashState.PlayIntro
        }, block = {
            saveTcStringUseCase(tcString)
            saveVendorVersionUseCase(vendorVersion.toLong())
            mutableState.value = SplashState.PlayIntro
        })
    }
}
