/*
 * Takes an analytics controller and a default screen from an optional wrapper, and starts the
 * controller as it is applied. The controller is released when the view model is cleared.
 */
package pl.draribex.mobile.tv.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import app.rx.DisposableBag
import app.ui.common.SingleEventLiveData

abstract class BaseScreenViewModel(val host: AnalyticsWrapper? = null) : ViewModel() {

    internal var analyticsController: AnalyticsController? = null
    protected var screenName: AppScreen? = null
    val disposables = DisposableBag()
    internal val errorSubject = SingleEventLiveData<Throwable>()

    init {
        applyWrapper(host)
    }

    override fun onCleared() {
        analyticsController?.release()
        disposables.clear()
        super.onCleared()
    }

    /**
     * A null wrapper leaves both fields unchanged. A non-null wrapper replaces them and starts its
     * controller.
     */
    internal fun applyWrapper(analyticsWrapper: AnalyticsWrapper?) {
        if (analyticsWrapper != null) {
            this.analyticsController = analyticsWrapper.analyticsController
            this.screenName = analyticsWrapper.screenName
            analyticsController!!.start()
        }
    }

    /**
     * An explicit screen takes precedence, then the stored screenName is used. With neither of
     * them, or with no controller, nothing is tracked.
     */
    fun sendScreenView(screen: AppScreen? = null) {
        this.run {
            if (screen != null) {
                analyticsController?.trackScreen(screen)
            } else if (screenName != null) {
                analyticsController?.trackScreen(screenName ?: return@run)
            }
        }

    }

}
