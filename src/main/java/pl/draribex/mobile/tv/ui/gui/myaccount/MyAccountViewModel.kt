/*
 * Loads the My Account sub-menu. The use case is queried for the MyAccount destination on the IO
 * scheduler, its entries pass through ItemIndexer.indexItems, and the list is posted to
 * subMenuItems on the main thread. Errors are only logged, in which case subMenuItems receives no
 * value.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount

import deeplink.DeeplinkEntry
import logging.Logger
import app.model.Destination
import app.ui.common.SingleEventLiveData
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.utils.ItemIndexer

class MyAccountViewModel(private val getSubMenuUseCase: IxdaDorMenuUseCase) :
        BaseScreenViewModel() {

    val subMenuItems = SingleEventLiveData<List<DeeplinkEntry<Destination>>>()

    fun fetchSubMenuItems() {
        getSubMenuUseCase(Destination.MyAccount)
                .subscribeOn(Schedulers.io())
                .map<List<DeeplinkEntry<Destination>>> { ItemIndexer.indexItems(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subMenuItems.value = it }, { Logger.error(it) })
                .addTo(disposables)
    }
}
