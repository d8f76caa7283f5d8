/*
 * Turns MenuItem entries into navigation UI models. createMenuItem sends Profiles destinations to
 * a profile-styled item whose label, icon and colour come from the current profile, and sends
 * every other destination to a plain item. Both builders use orderNumber as the id and take their
 * click behavior from availabilityOf.
 */
package pl.draribex.mobile.tv.ui.gui.menu

import app.model.Destination
import app.model.MenuItem
import app.model.Profile
import pl.draribex.mobile.tv.ui.gui.core.menu.MenuClickBehavior
import pl.draribex.mobile.tv.ui.gui.core.menu.MenuItemUiModel
import pl.draribex.mobile.tv.ui.gui.core.menu.NavigationItem
import pl.draribex.mobile.tv.ui.gui.core.menu.ProfileMenuItemUiModel

object MenuItemFactory {
    /**
     * ActivePromotion, ChangePin, Logout and Detail destinations get both flags false, and every
     * other destination gets both flags true.
     */
    fun availabilityOf(item: MenuItem): MenuClickBehavior {
        return when (item.deeplink) {
            is Destination.ActivePromotion,
            is Destination.ChangePin,
            is Destination.Logout,
            is Destination.Detail -> MenuClickBehavior(false, false)
            else -> MenuClickBehavior(true, true)
        }
    }

    /**
     * A null iconUrl becomes an empty string.
     */
    fun createItem(item: MenuItem): NavigationItem =
        MenuItemUiModel(
            id = item.orderNumber,
            label = item.name,
            iconUrl = item.iconUrl.orEmpty(),
            deeplink = item.deeplink,
            clickBehavior = availabilityOf(item)
        )

    /**
     * A missing avatar or avatar URL gives an empty icon URL; the item's own name and icon are not
     * used.
     */
    fun createProfileItem(item: MenuItem, profile: Profile): NavigationItem =
        ProfileMenuItemUiModel(
            id = item.orderNumber,
            label = profile.name,
            iconUrl = profile.avatar?.url.orEmpty(),
            deeplink = item.deeplink,
            clickBehavior = availabilityOf(item),
            avatarColor = profile.color
        )

    fun createMenuItem(item: MenuItem, profile: Profile): NavigationItem =
        if (item.deeplink is Destination.Profiles) {
            createProfileItem(item, profile)
        } else {
            createItem(item)
        }
}
