/*
 * Builds the submenu list for a destination. A null menu lookup gives an empty list, which is
 * paired with the first userId value to drop login-only items for signed-out users. The whole
 * chain subscribes on the IO scheduler.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import app.model.Destination
import app.model.SubMenuItem
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import repository.MenuApi
import repository.SessionApi

class IxdaDorMenuUseCase(
    private val mainMenuRepo: MenuApi,
    private val ixdaDorRepo: SessionApi
) {
    /**
     * If userId completes without emitting, first(false) treats the user as signed out.
     */
    operator fun invoke(deeplink: Destination): Single<List<SubMenuItem>> {
        return mainMenuRepo.getMenuItems(deeplink)
            .map { it?.subMenuItem.orEmpty() }
            .zipWith(
                ixdaDorRepo.userId.first(false),
                BiFunction<List<SubMenuItem>, Boolean, List<SubMenuItem>> { submenu, isLogged ->
                    // Items that need a login are hidden from signed-out users
                    if (!isLogged) {
                        submenu.filter { !it.isLoginRequired }
                    } else {
                        submenu
                    }
                }
            )
            .subscribeOn(Schedulers.io())
    }
}
