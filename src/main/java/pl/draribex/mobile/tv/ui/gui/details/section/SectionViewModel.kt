/*
 * Loads a section by id, maps it to the detail model and stores it in sectionDetail for the
 * fragment to observe; the subscription is added to the view model's disposables.
 */
package pl.draribex.mobile.tv.ui.gui.details.section

import androidx.lifecycle.MutableLiveData
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import logging.Logger
import app.sections.SectionDetailUiModel
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionByIdUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

class SectionViewModel(
    private val getSectionDetailUseCase: SectionByIdUseCase
) : BaseScreenViewModel() {

    val sectionDetail = MutableLiveData<SectionDetailUiModel>()

    fun fetchData(id: Int) {
        // Mapping runs before observeOn, so only the LiveData assignment is moved to the main
        // thread; errors are just logged and leave sectionDetail unchanged.
        getSectionDetailUseCase.invoke(id)
            .map { SectionDetailMapper.map(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sectionDetail.value = it },
                {
                    Logger.e(it)
                }
            )
            .addTo(disposables)
    }
}
