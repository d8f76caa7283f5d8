package pl.draribex.mobile.tv.ui.gui.dialog.gdpr

import androidx.lifecycle.MutableLiveData
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel
import usecase.HtmlDocumentUseCase

class GDPRDialogViewModel(htmlDocumentUseCase: HtmlDocumentUseCase) :
    BaseScreenViewModel() {

    private val modalDialog = MutableLiveData<ModalDialogUiModel>()

    init {
        // Loads the document under the key "gdpr" and shows its content as the message with an
        // empty title; postValue lets the result arrive off the main thread.
        val disposable = htmlDocumentUseCase("gdpr")
            .map { htmlDoc ->
                ModalDialogUiModel(
                    title = "",
                    message = htmlDoc.content
                )
            }
            .observeOn(bf.a_2.a())
            .subscribe(
                { modalDialog.postValue(it) },
                { ds.a_2.h(it) }
            )
        wf.a_2.a(disposable, disposables)
    }
}
