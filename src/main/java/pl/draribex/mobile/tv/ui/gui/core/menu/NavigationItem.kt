/*
 * Contract for one menu entry: its id, label, destination and click behavior.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import app.model.Destination

interface NavigationItem {
    val id: Int
    val title: String
    val contentModel: Destination
    val handler: MenuClickBehavior
}
