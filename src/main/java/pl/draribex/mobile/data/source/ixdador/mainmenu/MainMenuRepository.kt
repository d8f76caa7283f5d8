/*
 * Holds the main menu in a BehaviorSubject seeded with Menu.EMPTY and refreshes it from the remote
 * API. updateMenuItems always fetches first, then asks isCacheValid whether to publish, and
 * lastUpdated records the last publish. observeMenu replays the latest menu to each subscriber.
 * getMenuItems reads the current value once.
 */
package pl.draribex.mobile.data.source.ixdador.mainmenu

import app.network.errors.mapSingleErrors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import mapper.MenuItemMapper
import app.model.Destination
import app.model.MenuItem
import pl.draribex.mobile.domain.interactor.ixdador.MenuType
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import app.remote.IxdaDorApi
import repository.Menu
import repository.MenuApi

class MainMenuRepository(
    private val ixdaDorRemoteService: IxdaDorApi,
    private val aliasMenu: String
) : MenuApi {

    private val mainMenuSubject = BehaviorSubject.createDefault(Menu.EMPTY)

    private var lastUpdated: Long = 0

    override fun updateMenuItems(menuType: MenuType, forceUpdate: Boolean): Completable =
        ixdaDorRemoteService.getMenuItems(aliasMenu)
            .subscribeOn(Schedulers.single())
            .mapSingleErrors()
            .onErrorReturnItem(emptyList())
            .flatMapCompletable { menuItemPojos ->
                Completable.fromAction {
                    Logger.d("$TAG menuType $menuType")

                    // The fetch has already run here, and a valid cache simply discards its
                    // result.
                    if (!isCacheValid(menuType, forceUpdate, ServerClock.getServerEpochMillis())) {

                        Logger.d("$TAG cache expired")

                        val menuItems = MenuItemMapper.pojoToDomain(menuItemPojos)
                        if (menuItems.isNotEmpty()) {
                            mainMenuSubject.onNext(
                                Menu(
                                    menuType,
                                    menuItems,
                                )
                            )
                            // This advances only on a non-empty publish, so after an empty result
                            // the cache stays expired and the next call tries again.
                            lastUpdated = ServerClock.getServerEpochMillis()
                            Logger.d("$TAG success $menuItems")
                        }
                    }
                }
            }
            .onErrorComplete { throwable ->
                Logger.i(throwable, "$TAG error")
                // Returning true swallows every error, so the Completable always completes.
                true
            }

    override fun observeMenu(): Observable<Menu> =
        mainMenuSubject
            .observeOn(Schedulers.computation())
            .doOnNext {
                Logger.d("getMainMenu() doOnNext ${it.menuItems.map { "${it.orderNumber}=${it.name}" }}")
            }

    /**
     * Single.just evaluates the lookup when this method is called, not on subscribe, and yields
     * null if no item matches.
     */
    override fun getMenuItems(deeplink: Destination): Single<MenuItem?> = Single.just(
        mainMenuSubject.value?.menuItems?.firstOrNull {
            it.deeplink == deeplink
        }
    )

    companion object {
        private const val TAG = "UpdateMainMenu"
    }

    private fun isCacheValid(menuType: MenuType, forceUpdate: Boolean, now: Long): Boolean {
        Logger.tag(TAG).log("checkCacheValidity menus: ${menuType == mainMenuSubject.value!!.menuType}, force: $forceUpdate, now - lastupdated = ${now - lastUpdated}")
        // Example: an elapsed time of exactly 21,600,000 ms is still valid, and one millisecond
        // more is expired. lastUpdated starts at 0, so on the first call the elapsed time is the
        // whole server epoch time.
        return menuType == mainMenuSubject.value!!.menuType
                && !forceUpdate
                && (now - lastUpdated) <= 21_600_000L // 6 hours
    }
}
