/*
 * Builds the visible main menu as a stream. Repository menu items are combined with live
 * availability, login state and network state, and each new value from any source rebuilds a
 * MenuConfig. The OTT live entry is dropped when live is unavailable. The remaining items are then
 * ordered, deduplicated and filtered by login, connectivity and platform exclusion.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import app.model.MenuConfig
import app.model.MenuItem
import app.model.findFirstOttLive
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.live.IsLiveTrackingActiveUseCase
import repository.MenuApi
import io.reactivex.Observable

class MainMenuUseCase(
    private val mainMenuRepo: MenuApi,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val trackIsLiveAvailableUseCase: IsLiveTrackingActiveUseCase,
    private val logger: DevLogger
) {
    fun trackMainMenu(): Observable<MenuConfig> {
        val trackMainMenuItems = mainMenuRepo.observeMenu()
            .map { it.menuItems }
        // combineLatest emits nothing until all four sources have emitted at least once, then
        // recomputes on every later emission.
        return Observable.combineLatest(
            trackMainMenuItems,
            trackIsLiveAvailableUseCase.invoke(),
            trackSignInStatusUseCase.trackOnlineState(),
            trackNetworkStateUseCase.observeNetworkState(),
        ) { items, isLiveAvailable, isLoggedIn, isOnline ->
            val mutableMenu: MutableList<MenuItem> = items.toMutableList()
            val ottLive = mutableMenu.findFirstOttLive()
            // Only the first OTT live item found is removed, and if none exists or live is
            // available the list stays whole.
            val deletedMenuItems = if (isLiveAvailable || ottLive == null) {
                mutableMenu
            } else {
                mutableMenu.minus(ottLive)
            }
            logger.debug(
                TAG,
                " menu ${deletedMenuItems.size} isLoggedIn=$isLoggedIn; isOnline=$isOnline"
            )
            // Items sort by orderNumber, and for equal numbers remote items come first because
            // false sorts before true. distinctBy keeps the first, so a remote item at order 3
            // beats a local one at order 3. For example, a logged-in user then loses items marked
            // isLogoutRequired.
            MenuConfig(
                menuItems = deletedMenuItems
                    .asSequence()
                    .sortedWith(
                        compareBy(
                            MenuItem::orderNumber,
                            { !it.isRemoteItem }
                        )
                    )
                    .distinctBy { it.orderNumber }
                    .filter { isLoggedIn || !it.isLoginRequired }
                    .filter { !isLoggedIn || !it.isLogoutRequired }
                    .filter { isOnline || !it.isOnlineModeRequired }
                    .filter { !isOnline || !it.isOfflineModeRequired }
                    .filterNot { it.excludedFromPlatforms.contains(PLATFORM_IDENTIFIER_EXCLUDED_FROM_MENU) }
                    .toList(),
                isOnline
            )
        }
    }

    private companion object {
        val TAG = MainMenuUseCase::class.java.simpleName
        const val PLATFORM_IDENTIFIER_EXCLUDED_FROM_MENU = "ANDROID_TV"
    }
}
