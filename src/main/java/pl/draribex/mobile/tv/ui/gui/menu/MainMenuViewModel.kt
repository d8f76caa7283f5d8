/*
 * Builds the main menu for the UI. It first runs the menu update, then combines the menu
 * configuration stream with the current profile stream and maps each pair into a MenuUiModel. Each
 * model is pushed on the main thread into a PublishSubject, and menuLiveData reads from that
 * subject. trackMainMenu clears the shared disposables before it subscribes, so calling it again,
 * directly or through refreshMenu, replaces the earlier subscription.
 */
package pl.draribex.mobile.tv.ui.gui.menu

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsController
import logging.Logger
import app.model.Destination
import app.profile.CurrentProfileTracker
import app.ui.common.SingleEventLiveData
import app.ui.events.PlacementClickListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import pl.draribex.mobile.domain.interactor.ixdador.MainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveRatingDependencies
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.flowableToLiveData
import pl.draribex.mobile.tv.ui.gui.core.menu.MenuUiModel

class MainMenuViewModel(
    private val getMainMenuUseCase: MainMenuUseCase,
    private val updateMainMenuUseCase: UpdateMainMenuUseCase,
    private val liveRatingDependencies: LiveRatingDependencies,
    private val currentProfileTracker: CurrentProfileTracker,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController)), PlacementClickListener {


    val navigationEvents = SingleEventLiveData<Destination>()
    private val menuSubject = PublishSubject.create<MenuUiModel>()
    /**
     * With BackpressureStrategy.LATEST, only the newest menu model is kept when the consumer falls
     * behind; trackMainMenu also reads this value to keep the current selection.
     */
    val menuLiveData: LiveData<MenuUiModel> = menuSubject.flowableToLiveData(BackpressureStrategy.LATEST)

    fun refreshMenu() {
        trackMainMenu()
    }

    /**
     * The selected id is the one already shown in menuLiveData; if there is none, it is the
     * orderNumber of the first Home item, and otherwise 0. topBottomAlignPosition is the item
     * count minus 2, so 6 items give 4 and an empty menu gives -2.
     */
    fun trackMainMenu() {
        // Disposes everything held in disposables, not only the earlier menu stream, so repeated
        // calls don't stack subscriptions.
        disposables.clear()

        // The combined streams are subscribed only after the update completes, and a failed update
        // goes straight to the error handler. combineLatest emits once both streams have produced
        // a value, then again whenever either one changes.
        updateMainMenuUseCase(true)
            .andThen(
                Observable.combineLatest(
                    getMainMenuUseCase.trackMainMenu(),
                    currentProfileTracker.trackCurrentProfile()
                ) { menu, profile -> menu to profile }
                    .map { (menuConfig, currentProfile) ->
                        MenuUiModel(
                            items = menuConfig.menuItems.map { MenuItemFactory.createMenuItem(it, currentProfile) },
                            selectedItemId = menuLiveData.value?.selectedItemId
                                ?: menuConfig.menuItems.firstOrNull { it.deeplink == Destination.Home }?.orderNumber
                                ?: 0,
                            topBottomAlignPosition = menuConfig.menuItems.size - 2
                        )
                    }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d("menu - $it")
                // Runs on the main thread because of observeOn above.
                menuSubject.onNext(it)
            }, {
                errorSubject.clear()
                Logger.error(it)
            })
            .addTo(disposables)
    }
}
