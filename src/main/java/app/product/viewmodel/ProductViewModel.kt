/*
 * Screen view model exposing the passed-in IxdaDorItemWithLiveInteractor as productByIdUseCase and
 * a SingleEventLiveData of Content2 as productState.
 */
package app.product.viewmodel

import app.ui.common.SingleEventLiveData
import pl.draribex.mobile.domain.interactor.ixdador.product.IxdaDorItemWithLiveInteractor
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import playback.Content2

class ProductViewModel(getProductByIdUseCase: IxdaDorItemWithLiveInteractor) : BaseScreenViewModel() {
    val productByIdUseCase: IxdaDorItemWithLiveInteractor = getProductByIdUseCase
    val productState: SingleEventLiveData<Content2> = SingleEventLiveData<Content2>()
}
