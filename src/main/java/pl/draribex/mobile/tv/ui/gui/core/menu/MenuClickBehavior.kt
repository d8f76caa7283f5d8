/*
 * Holds two flags that say what clicking a menu item does.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

data class MenuClickBehavior(
    val closeMenu: Boolean,
    val selectItem: Boolean
)
