/*
 * Application-aware base that holds an error event stream and a disposables bag, which is disposed
 * when the view model is cleared.
 */
package pl.draribex.mobile.tv.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.rx.DisposableBag
import app.ui.common.SingleEventLiveData

abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val disposables = DisposableBag()
    val errorSubject = SingleEventLiveData<Throwable>()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
