/*
 * Supplies the My List tab entries and reports tab selection to analytics. fetchMenuItems runs the
 * menu use case for the MyList destination on the IO scheduler and maps the result through
 * MyListItemMapper. It then posts the mapped list on the main thread to a single-event LiveData;
 * errors are only logged.
 */
package pl.draribex.mobile.tv.ui.gui.mylist

import app.analytics.AnalyticsController
import command.CommandPayload
import deeplink.DeeplinkEntry
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ui.common.SingleEventLiveData
import logging.Logger
import app.model.Destination
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.analytics2.AppScreen

class MyListViewModel(
        private val getSubMenuUseCase: IxdaDorMenuUseCase,
        analyticsController: AnalyticsController
): BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.MyList)) {

    val menuItems = SingleEventLiveData<List<DeeplinkEntry<MyListItem>>>()

    fun fetchMenuItems() {
        getSubMenuUseCase(Destination.MyList).subscribeOn(Schedulers.io())
                .map { MyListItemMapper.toMyListItems(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    menuItems.postValue(it)
                }, { Logger.error(it) })
                .addTo(disposables)
    }

    fun selectTab(tabName: String) {
        // Sends nothing when host or its analytics controller is null.
        host?.analyticsController?.sendCommand(AppScreen.MyList, CommandPayload(tabName = tabName))
    }
}
