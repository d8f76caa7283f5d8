/*
 * Looks up the menu item for a Destination, triggers menu updates and streams the current Menu as
 * an Observable.
 */
package repository

import app.model.Destination
import app.model.MenuItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.mobile.domain.interactor.ixdador.MenuType

interface MenuApi {
    /**
     * The Single's value may be null.
     */
    fun getMenuItems(deeplink: Destination): Single<MenuItem?>

    /**
     * forceUpdate has no default, so every caller must pass it.
     */
    fun updateMenuItems(menuType: MenuType, forceUpdate: Boolean): Completable

    fun observeMenu(): Observable<Menu>
}
