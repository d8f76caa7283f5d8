/*
 * Pairs a MenuType with its MenuItems. EMPTY is one shared instance that holds MenuType.EMPTY and
 * no items.
 */
package repository

import app.model.MenuItem
import pl.draribex.mobile.domain.interactor.ixdador.MenuType

data class Menu(val menuType: MenuType, val menuItems: List<MenuItem>) {
    companion object {
        val EMPTY = Menu(MenuType.EMPTY, emptyList())
    }
}
