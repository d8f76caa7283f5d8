/*
 * Starts loading the "gdpr" document as soon as the view model is built and publishes its content
 * through modalDialog as a dialog model with an empty title; errors are only logged, which leaves
 * modalDialog without a value.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.gdpr

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel
import timber.log.Timber
import usecase.HtmlDocumentUseCase

class GDPRDialogViewModel(htmlDocumentUseCase: HtmlDocumentUseCase) :
    BaseScreenViewModel() {

    val modalDialog = MutableLiveData<ModalDialogUiModel>()

    init {
        val disposable = htmlDocumentUseCase("gdpr")
            .map { htmlDoc ->
                ModalDialogUiModel(
                    title = "",
                    message = htmlDoc.content
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { modalDialog.postValue(it) },
                { Timber.e(it) }
            )
        // Adds the subscription to the inherited disposables collection so it is disposed together
        // with the others.
        disposable.addTo(disposables)
    }
}
