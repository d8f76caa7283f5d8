/*
 * Menu state: the items, the selected item's id, and optional layout positioning hints.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

data class MenuUiModel(
    val items: List<NavigationItem>,
    val selectedItemId: Int,
    val positionalSpacings: List<Any>? = null,
    val topBottomAlignPosition: Int? = null,
    val bottomAlignSincePosition: Int? = null
)
