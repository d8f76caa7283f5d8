/*
 * A menu entry that implements NavigationItem by forwarding its label, destination and click
 * behavior.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import app.model.Destination

data class MenuItemUiModel(
    override val id: Int,
    val label: String,
    val iconUrl: String,
    val deeplink: Destination,
    val clickBehavior: MenuClickBehavior
) : NavigationItem {
    /**
     * Each interface getter returns the matching constructor field.
     */
    override val contentModel: Destination
        get() = deeplink
    override val title: String
        get() = label
    override val handler: MenuClickBehavior
        get() = clickBehavior
}
