/*
 * Loads the settings destinations and reports tab selections for analytics. On creation it
 * requests the submenu for Destination.Settings2 once on the io scheduler. It converts the result
 * with IndexedItemMapper and publishes it through itemsLiveData on the main thread.
 * SettingsFragment observes that list and calls selectTab when it builds a page.
 */
package pl.draribex.mobile.tv.ui.gui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import command.CommandPayload
import deeplink.DeeplinkEntry
import app.list.indexing.IndexedItemMapper
import logging.Logger
import app.model.Destination
import app.rx3.addTo
import app.ui.events.PlacementClickListener
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import scheduler.AndroidSchedulers

class SettingsViewModel(
        getSubMenuUseCase: IxdaDorMenuUseCase,
        analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.Settings)), PlacementClickListener {

    /**
     * Stays without a value when loading fails, because the error branch only logs, so observers
     * never receive a list.
     */
    private val items = MutableLiveData<List<DeeplinkEntry<Destination>>>()
    val itemsLiveData: LiveData<List<DeeplinkEntry<Destination>>>
        get() = items

    init {
        getSubMenuUseCase.invoke(Destination.Settings2)
                .subscribeOn(Schedulers.io())
                .map { IndexedItemMapper.mapIndexed(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items.value = it }, { Logger.logError(it) })
                .addTo(disposables)
    }

    fun selectTab(tabName: String) {
        // If host or its analyticsController is null the tracking call is skipped, while
        // logTabSelection still records the click.
        trackTab(tabName)
        logTabSelection(tabName)
    }

    private fun trackTab(tab: String?) {
        host?.analyticsController?.track(
                AppScreen.Settings, CommandPayload(tab = tab)
        )
    }

    private fun logTabSelection(tab: String) = onClickEvent(ClickSource.Settings, tab)
}
