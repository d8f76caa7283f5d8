/*
 * Maps each Promotion emitted by trackProfile to dialog text and publishes it to promotion from
 * the main thread. On error it logs and publishes the no-promotion model instead.
 */
package pl.draribex.mobile.tv.ui.gui.promotion

import androidx.lifecycle.MutableLiveData
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.mobile.domain.interactor.ixdador.TrackProfileUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import timber.log.Timber

class ActivePromotionViewModel(getActivePromotionUseCase: TrackProfileUseCase) : BaseScreenViewModel() {

    val promotion = MutableLiveData<ActivePromotionDialogUiModel>()

    init {
        getActivePromotionUseCase.trackProfile()
            .map(PromotionDialogFactory::toUiModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(promotion::postValue, {
                Timber.e(it)
                // An error ends the subscription, so this fallback is the last value posted.
                promotion.postValue(PromotionDialogFactory.defaultModel)
            })
            .addTo(disposables)
    }
}
